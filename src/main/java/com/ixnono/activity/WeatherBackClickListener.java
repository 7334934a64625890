/*
 * Click handler that forwards to the weather activity's own back handling, as if the system Back
 * key were pressed.
 */
package com.ixnono.activity;

import android.view.View;

class WeatherBackClickListener implements View.OnClickListener {

	private final WeatherActivity activity;

	WeatherBackClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
