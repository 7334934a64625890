/*
 * Callback given the year and month a calendar now shows.
 */
package com.tortaro.vas.miles.helpers;

public interface OnMonthChangedListener {
	public void onMonthChanged(int year, int month);
}
