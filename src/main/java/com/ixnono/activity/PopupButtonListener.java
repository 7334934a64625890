/*
 * Shows the activity's helper popup centred over mainView with zero offsets; helper is the object
 * DayLogoCallback marks dates on.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;

class PopupButtonListener implements View.OnClickListener {
	private final MealIndexActivity activity;

	PopupButtonListener(MealIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.helper.showAtLocation(activity.mainView, Gravity.CENTER, 0, 0);

	}
}
