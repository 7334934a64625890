/*
 * Handles the reply to one date's logo request. The JSON becomes a HasMessageLogo, its days are
 * marked on the activity's helper, and the object is cached in logoCache under that date. Both the
 * failure and the success path store false for the date in loadedDays.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class DayLogoCallback extends ResultListener<String> {

	private final MealIndexActivity activity;
	private final String date;

	DayLogoCallback(MealIndexActivity activity, String date) {
		this.activity = activity;
		this.date = date;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.e("dsssssssssssssssssssss", "获取数据失败");
		activity.loadedDays.put(date, false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.e("dsssssssssssssssssssss", info.result);
		try {
			HasMessageLogo hasMessageLogo = new Gson().fromJson(info.result,
					new LogoTypeToken(this).getType());

			// With no day list, marking is skipped, but the object is still cached below.
			if(hasMessageLogo.getDays() != null) {
				activity.helper.markDates(hasMessageLogo.getDays());
			}

			activity.logoCache.put(date, hasMessageLogo);

		} catch (Exception e) {
			e.printStackTrace();
		}

		activity.loadedDays.put(date, false);
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
