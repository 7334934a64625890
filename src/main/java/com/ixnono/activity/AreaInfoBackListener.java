/*
 * Back button handler for AreaInfoActivity. It goes back as the system back key would, then
 * applies the slide_in and slide_out animations to that exit.
 */
package com.ixnono.activity;

import android.view.View;

class AreaInfoBackListener implements View.OnClickListener {

	final AreaInfoActivity activity;

	AreaInfoBackListener(AreaInfoActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
