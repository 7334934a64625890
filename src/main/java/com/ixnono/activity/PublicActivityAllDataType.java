/*
 * Gson TypeToken subclass whose getType() yields XqAllJsonObject for parsing; it keeps the
 * callback that created it.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.XqAllJsonObject;

class PublicActivityAllDataType extends TypeToken<XqAllJsonObject> {
	final PublicActivityAllDataCallback callback;

	PublicActivityAllDataType(PublicActivityAllDataCallback callback) {
		this.callback = callback;
	}
}
