/*
 * Turns timer messages into level redraws on MealIndexActivity. what 1, 2 and 3 call updateLevel
 * for the water, fruit and vegetable views in turn. Each call passes that view's level image, two
 * drawables and half height, and repeats the same number as its last argument. Messages with any
 * other what are ignored.
 */
package com.ixnono.activity;

import android.os.Handler;
import android.os.Message;

class MealProgressHandler extends Handler {
	private final MealIndexActivity activity;

	MealProgressHandler(MealIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg3) {
		super.handleMessage(msg3);
		if (msg3.what == 1) {
			activity.updateLevel(activity.water,
					activity.waterLevelImage,
					R.drawable.task_killer_low_clip, R.drawable.water_mid, activity.waterHalfHeight,
					1);
		} else if (msg3.what == 2) {
			activity.updateLevel(activity.fruits,
					activity.fruitLevelImage,
					R.drawable.task_killer_mid_clip, R.drawable.fruit_mid, activity.fruitHalfHeight,
					2);
		} else if (msg3.what == 3) {
			activity.updateLevel(activity.vegetable,
					activity.vegLevelImage,
					R.drawable.task_killer_full_clip,
					R.drawable.vegetable_mid, activity.vegHalfHeight,
					3);
		}
	}
}
