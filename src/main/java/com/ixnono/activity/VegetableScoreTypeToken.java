/*
 * A Gson TypeToken subclass that fixes the type to MealJsonObject for VegetableScoreCallback's
 * parse and holds that callback.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.MealJsonObject;

class VegetableScoreTypeToken extends TypeToken<MealJsonObject> {
	final VegetableScoreCallback callback;

	VegetableScoreTypeToken(VegetableScoreCallback callback) {
		this.callback = callback;
	}
}
