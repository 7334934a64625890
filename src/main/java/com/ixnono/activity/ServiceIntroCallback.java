/*
 * Handles a request made from ServiceIntroActivity. A progress dialog covers the request; success
 * loads the web page, while failure logs the error and shows a toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ServiceIntroCallback extends ResultListener<String> {

	final ServiceIntroActivity activity;

	ServiceIntroCallback(ServiceIntroActivity a) {
		activity = a;
	}

	@Override
	public void onStart() {
		activity.showProgress();
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dismissProgress();
		Log.e("AreaInfo", "Failure");
		Toast.makeText(activity, "访问失败", Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// On success loadWebPage runs before dismissProgress. The response body is logged but never
		// parsed.
		activity.loadWebPage();
		activity.dismissProgress();
		Log.e("AreaInfo", responseInfo.result);
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
