/*
 * Refresh button handler. A selected day other than today is requested again through
 * requestDayData; otherwise, or if that throws, the current city's weather is reloaded.
 */
package com.ixnono.activity;

import android.view.View;

class WeatherRefreshClickListener
		 implements View.OnClickListener {

	private final WeatherActivity activity;

	WeatherRefreshClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			if (activity.currentDay != null && !activity.currentDay.equals(activity.today)) {
				activity.requestDayData(activity.currentDay);
			} else {
				activity.loadWeather(activity.cityName);
			}
		} catch (Exception e){
			activity.loadWeather(activity.cityName);
		}
	}
}
