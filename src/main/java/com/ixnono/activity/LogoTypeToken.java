/*
 * A Gson TypeToken subclass that fixes the type to HasMessageLogo for DayLogoCallback's parse and
 * holds that callback.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.HasMessageLogo;

class LogoTypeToken extends TypeToken<HasMessageLogo> {
	final DayLogoCallback callback;

	LogoTypeToken(DayLogoCallback callback) {
		this.callback = callback;
	}
}
