/*
 * Gson TypeToken subclass whose getType() gives StateAllJsonObject for fromJson; it keeps the
 * callback that creates it.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.StateAllJsonObject;

class PublicStateActivityAllDataType extends TypeToken<StateAllJsonObject> {
	final PublicStateActivityAllDataCallback callback;

	PublicStateActivityAllDataType(PublicStateActivityAllDataCallback activity_) {
		this.callback = activity_;
	}
}
