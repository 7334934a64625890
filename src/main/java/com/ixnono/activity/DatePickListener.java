/*
 * Keeps the date picker within the activity's range. A date before minDate, or on or after
 * maxDate, snaps the picker back to the stored year, month and day. Any other date is stored and
 * shown through updateDateText.
 */
package com.ixnono.activity;

import android.widget.DatePicker;

import java.util.Date;

class DatePickListener implements DatePicker.OnDateChangedListener {

	final SelectTimeActivity activity;
	
	DatePickListener(SelectTimeActivity a) {
		activity = a;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Date pickedDate = new Date(year, monthOfYear, dayOfMonth);

		if (pickedDate.before(activity.minDate)) {
			activity.datePicker.updateDate(activity.year, activity.month,
					activity.day);

		} else if (pickedDate.before(activity.maxDate) == false) {
			
			System.out.println(monthOfYear);
			activity.datePicker.updateDate(activity.year, activity.month,
					activity.day);

		} else {

			activity.year = year;
			activity.month = monthOfYear;
			activity.day = dayOfMonth;

			activity.updateDateText();

			
		}
	}
}
