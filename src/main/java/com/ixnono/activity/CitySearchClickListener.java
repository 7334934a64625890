/*
 * Handles the select-city screen's back and search buttons, choosing by the clicked view's id.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

import com.ixnono.entity.LoginInfo;

///** Search city */
class CitySearchClickListener implements View.OnClickListener {

	final SelectCity activity;

	CitySearchClickListener(SelectCity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			activity.onBackPressed();
			break;
		case R.id.search:
			// The typed text is returned as the city with result code 1 and saved as the weather
			// city, the same steps as a list tap.
			activity.selectedCity = activity.cityInput
					.getText().toString();
			activity.resultIntent = new Intent();
			activity.resultIntent.putExtra(
					"city", activity.selectedCity);
			activity.setResult(1,
					activity.resultIntent);
			LoginInfo.setWEATHERCITY(
					activity.selectedCity,
					activity);
			activity.finish();
			break;
		default:
			// Clicks from any other view do nothing.
			break;
		}
	}
}
