/*
 * Gson TypeToken subclass whose getType() supplies XqHasMessageLogo for parsing; it holds the
 * callback that builds it.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.XqHasMessageLogo;

class PublicActivityHasMessageType extends TypeToken<XqHasMessageLogo> {
	final PublicActivityHasMessageCallback callback;

	PublicActivityHasMessageType(PublicActivityHasMessageCallback callback) {
		this.callback = callback;
	}
}
