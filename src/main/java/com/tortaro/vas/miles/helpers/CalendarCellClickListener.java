/*
 * Turns a tap on a calendar cell into its grid position and reports the date stored at that
 * position to the calendar's click listener, if one is set. The column is the view's index in its
 * parent row, and the row is that row's index in the table.
 */
package com.tortaro.vas.miles.helpers;

import android.view.View;
import android.view.ViewGroup;

class CalendarCellClickListener implements View.OnClickListener {
	final KCalendar calendar;

	CalendarCellClickListener(KCalendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		// Both indices stay 0 if a view is not found among its parent's children.
		int col = 0;
		int row = 0;

		ViewGroup row_ = (ViewGroup) v.getParent();
		for (int i = 0; i < row_.getChildCount(); i++) {
			if (v.equals(row_.getChildAt(i))) {
				col = i;
				break;
			}
		}

		ViewGroup table = (ViewGroup) (row_.getParent());
		for (int i = 0; i < table.getChildCount(); i++) {
			if (row_.equals(table.getChildAt(i))) {
				row = i;
				break;
			}
		}

		if (calendar.onCalendarClickListener != null) {
			calendar.onCalendarClickListener.onDateClicked(row, col, calendar.dates[row][col]);
		}
	}

}
