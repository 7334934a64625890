/*
 * Back button handler that finishes the waterfall activity and plays the slide_in and slide_out
 * transition as it closes.
 */
package com.ixnono.activity;

import android.view.View;

class WaterFallBackClickListener implements View.OnClickListener {
	private final WaterFallActivity activity;

	WaterFallBackClickListener(WaterFallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
