/*
 * Handles the reply to a request for the calendar days that carry a message mark on
 * PublicSportsActivity. A parsed HasMessageLogo marks its days on dialogHelper and is then cached
 * under the request's date key.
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

class PublicSportsActivityHasMessageCallback extends
		ResultListener<String> {
	final PublicSportsActivity activity;

	private final String dateKey; // 对应当前的请求

	PublicSportsActivityHasMessageCallback(PublicSportsActivity activity_,
			String dateKey) {
		super();
		this.activity = activity_;
		this.dateKey = dateKey;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Log.e("dsssssssssssssssssssss", "获取数据失败");
		// Resets this key's requestedDays flag to false; onSuccess ends with the same reset, so
		// both outcomes leave the flag at false.
		this.activity.requestedDays.put(this.dateKey, false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e("dsssssssssssssssssssss", arg0.result);
		try {
			Gson gson = new Gson();
			Type sportshasType = new PublicSportsActivityHasMessageType(
					this).getType();
			HasMessageLogo logo = gson.fromJson(arg0.result, sportshasType);
			// 设置日历logo
			if (logo.getDays() != null) {
				this.activity.dialogHelper.markDates(logo.getDays());
			}

			this.activity.messageLogoCache.put(this.dateKey, logo);
		} catch (Exception e) {
			// Any exception, such as getDays() on a null parse result, is only printed and skips
			// the cache write, but the flag reset below still runs.
			e.printStackTrace();
		}
		this.activity.requestedDays.put(this.dateKey, false);
	}
    
    @Override
    public Context getContext(){
    	return this.activity;
    }
}
