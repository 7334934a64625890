/*
 * Handles the daily photo request. On start it shows the activity's loading state. On success it
 * loads the image for index "1" and the image records for the current year. If the body reports an
 * error, it shows a message that no image was earned today.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DailyPhotoRequestCallback extends ResultListener<String> {
		final DailyPhotoActivity activity;

		DailyPhotoRequestCallback(DailyPhotoActivity dailyPhotoActivity) {
			activity=dailyPhotoActivity;
		}

		@Override
		public void onStart() {
			Log.e("dailyPhotoRequest", "onStart");
			activity.showLoading();
		}

		@Override
		public void onFailure(HttpException arg0, String msg) {
			Log.e("imgUrlonFailure", msg + "");
			// Only an exact "isLogin" state counts as logged in. Any other value is reported as
			// not logged in, even though the request itself failed.
			if (LoginInfo.getLOGINSTATE(activity).equals(
					"isLogin")) {
				activity.showFailure("网络出错啦，请点击按钮重新加载");
			} else {
				activity.showNoData(
						"您未登录 ，请先登录");
			}

		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			if (ApiResponses.isSuccess(responseInfo.result)) {
				activity.loadImgByIndex("1");
				// Only the year is formatted, so loadImgDbs receives a four-digit year string.
				final SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy", Locale.CHINA);
				activity.loadImgDbs(dateFormat.format(new Date()));
			} else {
				activity.showNoData("您今日还没有获得图片");
			}
		}

	@Override
	public Context getContext() {
		return activity;
	}
	}
