/*
 * Back button handler for SelectTimeActivity. It finishes the activity, then sets the slide_in and
 * slide_out animations for that finish.
 */
package com.ixnono.activity;

import android.view.View;

class ScheduleBackListener implements View.OnClickListener {

	final SelectTimeActivity activity;
	ScheduleBackListener(SelectTimeActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
