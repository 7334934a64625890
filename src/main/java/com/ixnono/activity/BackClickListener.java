/*
 * Back handler for MealIndexActivity: it finishes the activity, calls its stopTimers, then sets
 * slide_in and slide_out as the exit transition.
 */
package com.ixnono.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	private final MealIndexActivity activity;

	BackClickListener(MealIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
		// finish() only asks for the activity to close, so its timers can still be reached and
		// stopped right after.
		activity.stopTimers();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
