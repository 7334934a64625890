/*
 * Handles the current-weather reply for one city, showing the loading view on start and dropping
 * the reply if the activity has since switched to another city. A reply whose state code lacks
 * "error" is cached in historyCache under today's date and drawn, its scores are saved when
 * present, and the content view is shown. A null reply, a missing state code or an error code
 * falls back to the empty state with a failure toast, as a network failure does.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PublicScores;
import com.ixnono.entity.WeatherInfoHisJsonObject;
import com.ixnono.entity.WeatherInfoMessage;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class WeatherCallback
		 extends ResultListener<String> {
	private final WeatherActivity activity;
	private final String cityName;

	WeatherCallback(WeatherActivity activity, String cityName) {
		this.activity = activity;
		this.cityName = cityName;
	}

	@Override
	public void onStart() {
		activity.showCityLoading();
		super.onStart();
	}

	@Override
	public void onFailure(HttpException e, String s) {
		activity.showEmptyState();
		if (activity.cityName != null) {
			Toast.makeText(activity, "获取" +
						 activity.cityName + "天气信息失败", Toast
						 .LENGTH_SHORT).show();
		}
		super.onFailure(e, s);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Example: a reply for the first city arrives after the user has picked a second one, so
		// cityName no longer matches activity.cityName and the reply is ignored.
		if (!activity.cityName.equals(cityName)) {
			return;
		} else {
			Log.e("WeatherMessage", responseInfo.result);

			//解析气象信息 判断是否成功查询到气象数据
			Gson gson = new Gson();
			final WeatherInfoMessage weatherInfoMessage =
						 gson.fromJson(responseInfo.result,
									 WeatherInfoMessage.class);

			if (weatherInfoMessage != null && weatherInfoMessage.getStateCode() != null &&
						 !weatherInfoMessage.getStateCode().contains("error")) {
				//获取今天的日期
				String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
				// The live reply is wrapped as a history object under today's yyyy-MM-dd date, in
				// the same cache that the past-day replies write to.
				WeatherInfoHisJsonObject weatherInfoHisJsonObject = new
							 WeatherInfoHisJsonObject();
				weatherInfoHisJsonObject.setDay(day);
				weatherInfoHisJsonObject.setWeatherInfoMessage(weatherInfoMessage.getWeatherInfo());
				activity.historyCache.put(day, weatherInfoHisJsonObject);
				// 显示天气信息
				activity.showWeatherAll(weatherInfoMessage.getWeatherInfo());

				PublicScores scores = weatherInfoMessage.getScores();
				if (scores != null) {
					LoginInfo.setPublicScores(scores, activity);
				}

				activity.showWeatherContent();

				super.onSuccess(responseInfo);
			} else {
				activity.showEmptyState();
				if (activity.cityName != null) {
					Toast.makeText(activity, "获取" +
								 activity.cityName + "天气信息失败", Toast
								 .LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public Context getContext() {
		return activity.getApplicationContext();
	}
}
