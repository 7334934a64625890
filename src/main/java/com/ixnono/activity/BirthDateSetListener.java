/*
 * Writes the picked date into the birthday field as year-month-day, with the month and day padded
 * to two digits.
 */
package com.ixnono.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DecimalFormat;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
  final BirthDatePickerClickListener owner;

  BirthDateSetListener(BirthDatePickerClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    DecimalFormat df = new DecimalFormat("00");
    // monthOfYear counts from zero, hence the +1; for example, monthOfYear 0 and dayOfMonth 5 give
    // the suffix -01-05.
    owner.activity.birthdayText.setText(year + "-" + df.format(monthOfYear + 1) + "-" + df.format(dayOfMonth));
  }
}
