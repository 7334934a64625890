/*
 * Click handler that shows the activity's locationHelper popup centred over the view with id
 * rootLayout, with no offset.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;

class PopupClickListener
		 implements View.OnClickListener {

	private  final WeatherActivity activity;

	PopupClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.locationHelper.showAtLocation((View) activity
					.findViewById(R.id.rootLayout), Gravity.CENTER, 0, 0);
	}
}
