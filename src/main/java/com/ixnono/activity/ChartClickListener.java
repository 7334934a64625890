/*
 * Click handler that starts ListViewLineChartActivity from the given weather activity, with no
 * extras on the intent.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class ChartClickListener
		 implements View.OnClickListener {

	private final WeatherActivity activity;

	ChartClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i1 = new Intent(activity,
					 ListViewLineChartActivity.class);
		 activity.startActivity(i1);
	}
}
