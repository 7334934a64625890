/*
 * Moves the popup's calendar back one month when its previous-month area is tapped.
 */
package com.tortaro.vas.miles.helpers;

import android.view.View;

class PrevMonthClickListener implements View.OnClickListener {

	final CalendarPopup popup;

	PrevMonthClickListener(CalendarPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.calendar.prevMonth();
	}
}
