/*
 * Keeps the popup's year年month月 header in step with the month the calendar shows and forwards each
 * change to the callback's onMonthSelected.
 */
package com.tortaro.vas.miles.helpers;

import android.widget.TextView;

class MonthChangeListener implements OnMonthChangedListener {

	final CalendarPopup popup;
	private final TextView popupCalendarMonth;
	private final CalendarCallback callback;

	MonthChangeListener(CalendarPopup popup, TextView popupCalendarMonth, CalendarCallback callback) {
		this.popup = popup;
		this.popupCalendarMonth = popupCalendarMonth;
		this.callback = callback;
	}

	@Override
	public void onMonthChanged(int year, int mouth) {
		popupCalendarMonth.setText(year + "年" + mouth + "月");
		callback.onMonthSelected(year, mouth);
	}
}
