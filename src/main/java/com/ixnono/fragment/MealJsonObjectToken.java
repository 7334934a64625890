/*
 * Supplies Gson with the MealJsonObject type; subclassing TypeToken keeps the generic argument so
 * getType can return it.
 */
package com.ixnono.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.MealJsonObject;

class MealJsonObjectToken
		extends
			TypeToken<MealJsonObject> {
	final HomePageScoresCallback outer;

	MealJsonObjectToken(HomePageScoresCallback out) {
		outer = out;
	}
}
