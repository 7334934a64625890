/*
 * Gson type token for HasMessageLogo that LogoCallback uses to parse its reply.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.HasMessageLogo;

class WeatherLogoTypeToken
		 extends TypeToken<HasMessageLogo> {
	final LogoCallback callback;

	WeatherLogoTypeToken(LogoCallback callback) {
		this.callback = callback;
	}
}
