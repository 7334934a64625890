/*
 * Hooks that a calendar popup's host provides: a Context for inflation, plus month-change,
 * date-pick and dismiss notifications.
 */
package com.tortaro.vas.miles.helpers;

import android.content.Context;

public interface CalendarCallback {

	public Context getContext();

	public void onMonthSelected(int y, int m);

	public void onDateSelected(int i, int j, String cur);

	public void onDismissRequested();

}
