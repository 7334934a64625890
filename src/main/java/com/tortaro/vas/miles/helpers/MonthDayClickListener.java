/*
 * Handles a date tap on the popup's calendar. A tap on a cell from the neighbouring month pages
 * the calendar there; any other tap focuses that date, stores it in popup.selectedDate and reports
 * it to the callback.
 */
package com.tortaro.vas.miles.helpers;

import com.ixnono.activity.R;

class MonthDayClickListener implements OnDateClickListener {

	final CalendarPopup popup;
	private final CalendarCallback callback;

	MonthDayClickListener(CalendarPopup popup, CalendarCallback callback) {
		this.popup = popup;
		this.callback = callback;
	}

	@Override
	public void onDateClicked(int row, int col, String date) {

		// The month sits between the first and last dash. A difference of 1 or -11 means the month
		// before, so tapping month 12 while month 1 is shown gives 1 - 12 = -11 and pages back
		// across the year.
		int clickMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
		// 判断上下月 移动
		if (popup.calendar.getCalendarMonth() - clickMonth == 1 || (popup.calendar.getCalendarMonth() - clickMonth == -11)) {
			popup.calendar.prevMonth();
		} else if ((clickMonth - popup.calendar.getCalendarMonth() == 1) || (clickMonth - popup.calendar.getCalendarMonth() == -11)) {
			popup.calendar.nextMonth();
		} else {
			popup.calendar.clearFocusedDate();
			popup.calendar.markDate(date, R.drawable.calendar_date_focused);

			popup.selectedDate = date;

			callback.onDateSelected(row, col, date);
		}
	}
}
