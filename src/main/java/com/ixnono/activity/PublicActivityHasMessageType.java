package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.HasMessageLogo;

/**
 * Subclassed so getType() gives Gson the HasMessageLogo type to decode into.
 */
class PublicActivityHasMessageType extends TypeToken<HasMessageLogo> {
	final PublicActivityHasMessageCallback callback;

	PublicActivityHasMessageType(PublicActivityHasMessageCallback callback) {
		this.callback = callback;
	}
}
