/*
 * Parses the weather reply with Gson. When the state code exists and doesn't contain error, it
 * stores the reply's scores on the fragment and in login storage, then refreshes the indicator and
 * the total score. Failures do nothing, and any exception while parsing or updating is caught and
 * printed.
 */
package com.ixnono.fragment;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PublicScores;
import com.ixnono.entity.WeatherInfoMessage;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** 首页的天气查询：只取回复里的各项得分，更新圆盘下的得分显示 */
class WeatherCallback extends ResultListener<String> {
	final HomePageTestFrag homeFrag;

	WeatherCallback(HomePageTestFrag homeFrag) {
		this.homeFrag = homeFrag;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("HomeWeather", responseInfo.result);
		try {
			WeatherInfoMessage message = new Gson().fromJson(responseInfo.result,
					WeatherInfoMessage.class);
			if (message != null && message.getStateCode() != null
					&& !message.getStateCode().contains("error")) {
				PublicScores scores = message.getScores();
				// A reply without scores leaves the previous scores and display untouched.
				if (scores != null) {
					homeFrag.scores = scores;
					LoginInfo.setPublicScores(scores, homeFrag.getActivity());
					homeFrag.updateIndicatorView();
					homeFrag.showTotalScore();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public Context getContext() {
		// Null when the fragment has no activity; otherwise the application context, which
		// outlives the activity.
		return homeFrag.getActivity() != null
				? homeFrag.getActivity().getApplicationContext()
				: null;
	}
}
