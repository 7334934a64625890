/*
 * Gson type token for a single ImageDB record. The activity it holds is only stored.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.ImageDB;

class ImageDbTypeToken extends TypeToken<ImageDB> {
		final DailyPhotoActivity activity;

		ImageDbTypeToken(DailyPhotoActivity dailyPhotoActivity) {
			activity=dailyPhotoActivity;
		}

	}
