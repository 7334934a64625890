/*
 * Click handler that opens SelectCity for a result, so the chosen value comes back to the weather
 * activity under request code 1.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class CitySelectClickListener
		 implements View.OnClickListener {
	private final WeatherActivity activity;

	CitySelectClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SelectCity.class);
		activity.startActivityForResult(intent, 1);
	}
}
