/*
 * Opens a date picker for the birth date, starting on the current day; BirthDateSetListener writes
 * the chosen date back to the activity.
 */
package com.ixnono.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class BirthDatePickerClickListener implements View.OnClickListener {
  final ImmuneLoginActivity activity;

  BirthDatePickerClickListener(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A fresh Calendar on each click makes the dialog open on today's date rather than on the last
    // choice.
    activity.calendar = Calendar.getInstance();
    activity.dialog = new DatePickerDialog(activity, new BirthDateSetListener(this), activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
    activity.dialog.show();
  }
}
