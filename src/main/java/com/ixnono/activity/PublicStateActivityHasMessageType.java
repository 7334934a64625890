/*
 * Gson TypeToken subclass supplying HasMessageLogo to fromJson through getType(); it holds the
 * callback that builds it.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.HasMessageLogo;

class PublicStateActivityHasMessageType extends TypeToken<HasMessageLogo> {
	final PublicStateActivityHasMessageCallback callback;

	PublicStateActivityHasMessageType(PublicStateActivityHasMessageCallback callback) {
		this.callback = callback;
	}
}
