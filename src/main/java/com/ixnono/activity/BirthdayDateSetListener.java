/*
 * Writes the date chosen in the birthday picker into the activity's birth-date view.
 */
package com.ixnono.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DecimalFormat;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	final BirthdayClickListener owner;

	BirthdayDateSetListener(BirthdayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		DecimalFormat decimalFormat = new DecimalFormat("00");
		// monthOfYear is zero-based, so one is added; the 00 pattern pads, e.g. year 2001, month
		// 2, day 5 gives 2001-03-05.
		String month = decimalFormat.format(monthOfYear + 1);
		String day = decimalFormat.format(dayOfMonth);
		owner.activity.birthDateView.setText(year + "-" + month + "-"
				+ day);
	}
}
