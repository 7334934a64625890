/*
 * Moves the popup's calendar forward one month when its next-month area is tapped.
 */
package com.tortaro.vas.miles.helpers;

import android.view.View;

class NextMonthClickListener implements View.OnClickListener {

	final CalendarPopup popup;

	NextMonthClickListener(CalendarPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.calendar.nextMonth();
	}
}
