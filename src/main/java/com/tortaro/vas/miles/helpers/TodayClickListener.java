/*
 * Picks today's date: reports it to the callback as a yyyy-MM-dd string, asks for dismissal, marks
 * the date on the calendar and closes the popup.
 */
package com.tortaro.vas.miles.helpers;

import android.view.View;

import com.ixnono.activity.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class TodayClickListener implements View.OnClickListener {

	final CalendarPopup popup;
	private final CalendarCallback callback;

	TodayClickListener(CalendarPopup popup, CalendarCallback callback) {
		this.popup = popup;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		String cur = sdf.format(new Date());
		// Row and column are passed as 0 because no grid cell was tapped.
		callback.onDateSelected(0, 0, cur);
		callback.onDismissRequested();
		// A failure while marking the date is only printed, so popup.dismiss still runs.
		try {
			popup.calendar.clearFocusedDate();
			popup.calendar.markDate(cur, R.drawable.calendar_date_focused);
		} catch (Exception e) {
			e.printStackTrace();
		}
		popup.dismiss();
	}

}
