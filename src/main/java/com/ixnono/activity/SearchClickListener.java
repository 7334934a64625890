/*
 * Search button handler. It takes the date shown in showTimeText as selectedDate and requests the
 * doctor schedule for it, without showing a toast.
 */
package com.ixnono.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

  final SelectTimeActivity activity;
	
	SearchClickListener(SelectTimeActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {

		activity.selectedDate = activity.showTimeText.getText().toString();
		activity.requestSchedule(activity.selectedDate);

	}
}
