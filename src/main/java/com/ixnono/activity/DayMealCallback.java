/*
 * Loads one date's meal record for MealIndexActivity. onStart shows the loading state and a status
 * line. A successful reply is parsed, cached in mealCache by date and shown only if that date is
 * still the one in view. A failure or an error reply shows a message instead, and for today's date
 * it also zeroes the three counters and restarts their level animations.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.MealJsonObject;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DayMealCallback extends ResultListener<String> {

	private final MealIndexActivity activity;
	private final String date;

	DayMealCallback(MealIndexActivity activity, String date) {
		this.activity = activity;
		this.date = date;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading();
		// Today's date gets its own wording; any other date is embedded in the status text.
		if(date.equals(activity.todayDate)) {
			activity.scoreText.setText("正在获取今日膳食情况");
		} else {
			activity.scoreText.setText("正在获取" + date + "日膳食情况");
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showContent();
		activity.scoreText.setText("获取膳食数据失败");
		Toast.makeText(activity, "获取数据失败", 1000)
				.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e("getSsMessageonSuccess", arg0.result);
		if(ApiResponses.isSuccess(arg0.result)){
			activity.showResult();
			MealJsonObject meal = new Gson().fromJson(arg0.result,
					new MealTypeToken(this).getType());
			activity.mealCache.put(date, meal);
			// The reply can arrive after the user has moved to another day, so the cached meal is
			// drawn only while currentDay still equals this request's date.
			if(activity.currentDay != null && activity.currentDay.equals(date)) {
				activity.showMeal(meal);

				//如果是今天，更新本地数据
				if(new SimpleDateFormat("yyyy-MM-dd",
						Locale.CHINA).format(new Date()).equals(date)) {
					LoginInfo.setPublicScores(meal.getScores(), activity);
				}
			}
		} else {
			activity.scoreText.setText(ApiResponses.parseErrorMessage(arg0.result));

			// With no data for today the display still resets: each count drops to 0 and timers 1,
			// 2 and 3 (the ids the water, fruit and vegetable callbacks start) replay the levels.
			if(date.equals(activity.todayDate)) {
				activity.showResult();
				//没有数据也要清零啊
				activity.waterCount = 0;
				activity.fruitCount = 0;
				activity.vegCount = 0;
				activity.startTimer(1);
				activity.startTimer(2);
				activity.startTimer(3);
			} else {
				activity.showContent();
			}

			Toast.makeText(activity, ApiResponses.parseErrorMessage(arg0.result),1000).show();
			Log.e("getErrorMsg", ApiResponses.parseErrorMessage(arg0.result));
		}
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
