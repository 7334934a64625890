/*
 * On click, opens ListViewLineChartActivity from MealIndexActivity with an explicit intent that
 * carries no extras; the meal screen is not finished, so it stays underneath.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class ChartButtonListener implements View.OnClickListener {
	private final MealIndexActivity activity;

	ChartButtonListener(MealIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ListViewLineChartActivity.class);
		activity.startActivity(intent);
	}
}
