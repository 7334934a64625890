/*
 * Handles one HTTP request for a day's public sports data on PublicSportsActivity. onStart enters
 * a loading state and onFailure a failed one. onSuccess parses the body with Gson into
 * SportsAllJsonObject, caches it under this callback's date key, and displays it only if that key
 * is still selectedDay.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.SportsAllJsonObject;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PublicSportsActivityAllDataCallback extends ResultListener<String> {
	PublicSportsActivityAllDataCallback(PublicSportsActivity activity_,
			String dateKey) {
		super();
		this.activity = activity_;
		this.dateKey = dateKey;
	}

	private final String dateKey; // 对应当前的请求

	final PublicSportsActivity activity;

	@Override
	public void onStart() {

		this.activity.loadState = PublicSportsActivityRefreshState.REFRESHING;
		this.activity.setLoading(true);
		this.activity.totalScore = 0;
		// Zeroes totalScore before the reply arrives, then redraws only the adapter item at
		// displayCount.
		this.activity.adapter.showSingleItem(this.activity.displayCount);
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Log.e("dsssssssssssssssssssss", "获取数据失败");
		this.activity.loadState = PublicSportsActivityRefreshState.REFAIL;
		this.activity.setLoading(false);
		this.activity.adapter.showSingleItem(this.activity.displayCount);

	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		this.activity.setLoading(false);
		Log.e("dsssssssssssssssssssss", arg0.result);
		try {
			Gson gson = new Gson();
			Type sportsAllJsonObjectType = new PublicSportsActivityAllDataType(
					this).getType();
			SportsAllJsonObject jsonObj = gson.fromJson(arg0.result,
					sportsAllJsonObjectType);
			// The result is cached first, so a reply for a day that is no longer selected is still
			// kept.
			this.activity.sportsCache.put(this.dateKey, jsonObj);
			if (this.activity.selectedDay != null
					&& this.activity.selectedDay.equals(this.dateKey)) {
				// 立即显示
				this.activity.showSports(jsonObj, false);
				// Today is formatted as yyyy-MM-dd from the device clock; scores are saved only
				// when that string equals the key and the key is also selected.
				Date now = new Date();
				String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
						.format(now);
				if (today.equals(this.dateKey)) {
					LoginInfo.setPublicScores(jsonObj.getScores(),
							this.activity);
				}
			}

		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			// A malformed body gets REFAIL just like a network error, and the cache stays
			// unchanged.
			this.activity.loadState = PublicSportsActivityRefreshState.REFAIL;
			this.activity.adapter.showSingleItem(this.activity.displayCount);
		}

	}
	
	 @Override
     public Context getContext(){
             return this.activity;
     }

}
