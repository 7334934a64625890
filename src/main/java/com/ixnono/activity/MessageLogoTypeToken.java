/*
 * Gson type token for parsing a response into HasMessageLogo. The owning callback is only stored.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.HasMessageLogo;

class MessageLogoTypeToken extends TypeToken<HasMessageLogo> {
	final ImageDbDaysRequestCallback owner;

	MessageLogoTypeToken(ImageDbDaysRequestCallback imageDbDaysRequestCallback) {
		owner=imageDbDaysRequestCallback;
	}

}
