/*
 * Confirm button handler. It takes the date shown in showTimeText as selectedDate, shows it in a
 * toast and requests the doctor schedule for that date.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.Toast;

class ConfirmClickListener implements View.OnClickListener {

	final SelectTimeActivity activity;
	ConfirmClickListener(SelectTimeActivity a) {
		activity =a;
	}

	@Override
	public void onClick(View v) {

		activity.selectedDate = activity.showTimeText.getText().toString();
		Toast.makeText(activity, activity.selectedDate, Toast.LENGTH_SHORT).show();
		activity.requestSchedule(activity.selectedDate);

	}
}
