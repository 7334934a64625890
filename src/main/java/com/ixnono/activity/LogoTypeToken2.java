package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.HasMessageLogo;

/**
 * Gson reads HasMessageLogo from this subclass's generic superclass at run time.
 */
class LogoTypeToken2
		 extends TypeToken<HasMessageLogo> {
	final LogoCallback callback;

	LogoTypeToken2(LogoCallback callback) {
		this.callback = callback;
	}
}
