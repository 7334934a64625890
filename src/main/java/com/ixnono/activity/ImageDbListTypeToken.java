/*
 * Gson type token that captures List<ImageDB> so a JSON array can be parsed into image records.
 * The activity reference is only stored.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.ImageDB;

import java.util.List;

class ImageDbListTypeToken extends TypeToken<List<ImageDB>> {
	final DailyPhotoActivity activity;

	ImageDbListTypeToken(DailyPhotoActivity dailyPhotoActivity) {
		activity=dailyPhotoActivity;
	}

}
