package com.ixnono.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	private final WaterFallActivity activity;

	BackClickListener2(WaterFallActivity activity) {
		this.activity = activity;
	}

	/**
	 * Finishes first, then applies the slide animations to that closing transition.
	 */
	@Override
	public void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
