/*
 * A Gson TypeToken subclass that fixes the type to MealJsonObject for FruitScoreCallback's parse
 * and holds that callback.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.MealJsonObject;

class FruitScoreTypeToken extends TypeToken<MealJsonObject> {
	final FruitScoreCallback callback;

	FruitScoreTypeToken(FruitScoreCallback callback) {
		this.callback = callback;
	}
}
