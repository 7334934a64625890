/*
 * Gson TypeToken subclass whose getType() supplies HasMessageLogo to fromJson; it keeps a
 * reference to the callback that builds it.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.HasMessageLogo;

class PublicSportsActivityHasMessageType extends
		TypeToken<HasMessageLogo> {
	final PublicSportsActivityHasMessageCallback callback;

	PublicSportsActivityHasMessageType(
			PublicSportsActivityHasMessageCallback callback_) {
		this.callback = callback_;
	}
}
