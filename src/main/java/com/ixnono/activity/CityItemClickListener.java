/*
 * Handles a tap on the city list. The auto-location entry starts a location request when the
 * network is available. Any other entry is returned as the chosen weather city.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixnono.entity.LoginInfo;
import com.ixnono.net.HttpHelper;

///** City list item click */
class CityItemClickListener implements AdapterView.OnItemClickListener {

	final SelectCity activity;

	CityItemClickListener(SelectCity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedCity = activity.cityNames[position];
		if ("自动定位".equals(activity.selectedCity)) {
			// With no network only a toast is shown and the screen stays open; otherwise the
			// progress dialog is shown before the location request.
			if (!HttpHelper.isNetworkAvailable(activity)) {
				Toast.makeText(activity, "网络异常,请检查网络设置", Toast.LENGTH_SHORT)
						.show();
			} else {
				activity.progressDialog.show();
				activity.requestLocation();
			}
		} else {

			activity.resultIntent = new Intent();
			activity.resultIntent.putExtra("city",
					activity.selectedCity);
			// The city is returned with result code 1 and also stored as the weather city before
			// the activity closes.
			activity.setResult(1, activity.resultIntent);
			LoginInfo
					.setWEATHERCITY(activity.selectedCity, activity);
			activity.finish();
		}
	}
}
