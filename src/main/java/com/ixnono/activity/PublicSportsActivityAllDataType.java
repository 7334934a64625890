/*
 * Gson TypeToken subclass whose getType() gives SportsAllJsonObject to fromJson; it stores the
 * callback that creates it.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.SportsAllJsonObject;

class PublicSportsActivityAllDataType extends TypeToken<SportsAllJsonObject> {
	final PublicSportsActivityAllDataCallback callback;

	PublicSportsActivityAllDataType(
			PublicSportsActivityAllDataCallback callback_) {
		this.callback = callback_;
	}
}
