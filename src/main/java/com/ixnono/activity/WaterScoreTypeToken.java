/*
 * A Gson TypeToken subclass that fixes the type to MealJsonObject for WaterScoreCallback's parse
 * and holds that callback.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.MealJsonObject;

class WaterScoreTypeToken extends TypeToken<MealJsonObject> {
	final WaterScoreCallback callback;

	WaterScoreTypeToken(WaterScoreCallback callback) {
		this.callback = callback;
	}
}
