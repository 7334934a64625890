package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ImageDbDaysRequestCallback extends ResultListener<String> {

	final DailyPhotoActivity activity;
	private final String page;

	ImageDbDaysRequestCallback(DailyPhotoActivity dailyPhotoActivity,String string) {
		activity=dailyPhotoActivity;
		page=string;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(HttpException arg0, String msg) {
		Log.e("getImgDbDaysFailure", msg + "");
		// Clearing the flag lets this page be requested again after a failure.
		activity.loadingFlags.put(page, false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("getImgDbDays", responseInfo.result + "");
		// 如果没有错误
		if (ApiResponses.isRightData(responseInfo.result)) {
			// Parse errors are swallowed, but the loading flag is still cleared below.
			try {
				Gson gson = new Gson();
				HasMessageLogo tempImgLogo = gson.fromJson(
						responseInfo.result,
						new MessageLogoTypeToken(this).getType());
				// A null day list keeps the marks already set on the dialog.
				if(tempImgLogo.getDays()!=null)
					activity.dialogHelper.markDates(tempImgLogo.getDays());
				activity.imgLogoMap
						.put(page, tempImgLogo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// When isRightData fails, this page's loading flag is left unchanged.
			activity.loadingFlags.put(page, false);

		}
	}

	
	@Override
	public Context getContext() {
		return activity;
	}
}
