/*
 * Click handler that finishes the daily photo activity and applies the slide-in and slide-out
 * transition instead of the default one.
 */
package com.ixnono.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
		final DailyPhotoActivity activity;

		FinishClickListener(DailyPhotoActivity dailyPhotoActivity) {
			activity=dailyPhotoActivity;
		}

		@Override
		public void onClick(View arg0) {
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
		}
	}
