/*
 * Drives the personal basics screen from the request's lifecycle. It shows loading on start and a
 * status view on a network failure or an API error. On success, the parsed data is stored in
 * activity.basics and bound.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PersonalBasicCallback extends ResultListener<String> {

	PersonalBasicCallback(PersonalBasicActivity activity) {
		super();
		this.activity = activity;
	}

	final PersonalBasicActivity activity;

	@Override
	public void onStart() {
		activity.showLoading();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showStatus(true, "网络出错啦，请点击按钮重新加载");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (ApiResponses.isSuccess(responseInfo.result)) {
			activity.showContent();
			activity.basics = activity.parseBasics(responseInfo.result);
			Log.e("personalBasic", responseInfo.result);
			activity.bindBasics();

		} else {
			Log.e("personBasicFr",
					ApiResponses.parseErrorMessage(responseInfo.result));
			// The first showStatus argument is true only for a network failure; an API error
			// passes false together with the server's message.
			activity.showStatus(false,
					ApiResponses.parseErrorMessage(responseInfo.result));
		}

	}

	@Override
	public Context getContext() {
		return this.activity;
	}
}
