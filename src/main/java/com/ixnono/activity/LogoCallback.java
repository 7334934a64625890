/*
 * Handles the reply that lists which days have messages for a city. It parses the reply with Gson
 * into HasMessageLogo, marks those days through the activity's locationHelper and caches the
 * result in messageLogoCache under cityName. loadingDays for the city is reset to false on failure
 * and after every success, parse errors included, so the flag never stays set after a reply.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;

/**
 * Description 获取城市有消息天气
 *
 */
class LogoCallback
			 extends ResultListener<String> {


	private final String cityName;
	final WeatherActivity activity;

	LogoCallback(WeatherActivity activity, String cityName) {
		this.activity = activity;
		this.cityName = cityName;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		Log.e("dsssssssssssssssssssss", "获取数据失败");
		activity.loadingDays.put(cityName, false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("dsssssssssssssssssssss",
					 responseInfo.result);
		// Parse or marking errors are only printed, and nothing is cached for that reply.
		try {
			Type type = new WeatherLogoTypeToken(this).getType();
			HasMessageLogo hasMessageLogo = new Gson().fromJson(responseInfo.result,
						 type);

			if (hasMessageLogo.getDays() != null) {
				activity.locationHelper.markDates(hasMessageLogo.getDays());
			}

			activity.messageLogoCache.put(cityName, hasMessageLogo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.loadingDays.put(cityName, false);
	}

	@Override
	public Context getContext() {
		return activity.getApplicationContext();
	}
}
