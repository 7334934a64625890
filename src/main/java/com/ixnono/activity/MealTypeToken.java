/*
 * A Gson TypeToken subclass that fixes the type to MealJsonObject for DayMealCallback's parse and
 * holds that callback.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.MealJsonObject;

class MealTypeToken extends TypeToken<MealJsonObject> {
	final DayMealCallback callback;

	MealTypeToken(DayMealCallback callback) {
		this.callback = callback;
	}
}
