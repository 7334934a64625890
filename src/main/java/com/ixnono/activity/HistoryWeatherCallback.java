/*
 * Handles the reply for one past day's environment data. The refreshing indicator shows on start,
 * and the reply is parsed with Gson and cached in historyCache under the key given as cityName. A
 * state code containing "error" shows a toast and hides the indicator, and any other code shows
 * the content view. A network failure hides the indicator and shows a toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnono.entity.WeatherInfoHisJsonObject;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class HistoryWeatherCallback
		 extends ResultListener<String> {
	private final WeatherActivity activity;
	private final String cityName;

	HistoryWeatherCallback(WeatherActivity activity, String cityName) {
		this.activity = activity;
		this.cityName = cityName;
	}

	@Override
	public void onStart() {
		activity.showRefreshing();
		super.onStart();
	}

	@Override
	public void onFailure(HttpException e, String s) {
		Log.e("dsssssssssssssssssssss", "获取数据失败");
		activity.hideRefreshing();
		Toast.makeText(activity, "获取以往环境信息失败，请检查您网络",
					 Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("dsssssssssssssssssssss",
					 responseInfo.result);
		final Gson gson = new Gson();
		final WeatherInfoHisJsonObject weatherInfoHisJsonObject = gson.fromJson
					 (responseInfo.result, WeatherInfoHisJsonObject
								 .class);
		if (weatherInfoHisJsonObject.getStateCode() != null &&
					 weatherInfoHisJsonObject.getStateCode().contains
								 ("error")) {
			Toast.makeText(activity.getApplicationContext(), "该日无环境数据", Toast
						 .LENGTH_LONG).show();
			activity.hideRefreshing();
		} else {
			activity.showWeatherContent();
		}

		// The reply is cached even when its state code reports an error.
		activity.historyCache.put(cityName, weatherInfoHisJsonObject);

		// The data is drawn only if the activity's currentDay still equals that key, so a reply
		// for a day the user has since left is cached but not shown.
		if (activity.currentDay != null && activity.currentDay.equals(cityName)) {
			activity.showWeatherAll(weatherInfoHisJsonObject.getWeatherInfoMessage());
		}
	}

	@Override
	public Context getContext() {
		return activity.getApplicationContext();
	}
}
