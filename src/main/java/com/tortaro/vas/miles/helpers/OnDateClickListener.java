/*
 * Callback given a tapped cell's grid row, column and date string.
 */
package com.tortaro.vas.miles.helpers;

public interface OnDateClickListener {
	public void onDateClicked(int row, int col, String solar);
}
