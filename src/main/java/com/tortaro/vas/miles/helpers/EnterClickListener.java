/*
 * Closes the popup from the enter button, telling the callback first so its onDismissRequested
 * runs before dismiss().
 */
package com.tortaro.vas.miles.helpers;

import android.view.View;

class EnterClickListener implements View.OnClickListener {
	final CalendarPopup popup;
	private final CalendarCallback callback;

	EnterClickListener(CalendarPopup popup, CalendarCallback callback) {
		this.popup = popup;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onDismissRequested();
		popup.dismiss();
	}
}
