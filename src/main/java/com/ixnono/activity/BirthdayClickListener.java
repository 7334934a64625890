/*
 * Opens a date picker preset to today when the birthday view is clicked; BirthdayDateSetListener
 * writes the chosen date back.
 */
package com.ixnono.activity;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;

import java.util.Calendar;

///** Start modifying birthday */
class BirthdayClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	BirthdayClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Log.e("birthday", "click");
		activity.calendar = Calendar
				.getInstance();
		// Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
		activity.alertDialog = new DatePickerDialog(
				activity,
				new BirthdayDateSetListener(
						this),
				activity.calendar
						.get(Calendar.YEAR),
				activity.calendar
						.get(Calendar.MONTH),
				activity.calendar
						.get(Calendar.DAY_OF_MONTH));
		activity.alertDialog.show();
	}
}
