/*
 * Wraps a caller's ResultListener for requests from HttpHelper.sendPlainRequest. Start, progress
 * and failure events pass straight through, and a successful reply is checked for stateCode
 * error-032. On that code the reply is dropped and HttpHelper.login is started, with the same
 * listener handed on to the login and resend.
 */
package com.ixnono.net;

import android.util.Log;

import com.ixnono.entity.BaseJsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class ReLoginCallback extends RequestCallBack<String> {

	private final ResultListener listener;
	private final String url;
	private final List params;

    ReLoginCallback(ResultListener listener, String url, List params) {
		this.listener = listener;
		this.url = url;
		this.params = params;
	}

	@Override
    public void onFailure(HttpException e, String s) {
		if (listener != null) {
			listener.onFailure(e, s);

		}
		Log.e("PhrCallBack", "onFailure");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		if (listener != null) {

			listener.onLoading(total, current, isUploading);
		}
		Log.e("PhrCallBack", "onLoading");
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onStart() {
		if (listener != null) {
			listener.onStart();
		}
		Log.e("PhrCallBack", "onStrart");
		super.onStart();
	}

	@Override
    public void onSuccess(ResponseInfo<String> info) {
		Log.e("PhrCallBack", "onSucccsdsc");

		try {
            // Any parse problem, including a null stateCode, lands in the catch, and the reply is
            // then forwarded unchanged.
            BaseJsonObject baseJson = HttpHelper.gson.fromJson(info.result, new BaseJsonObjectToken().getType());

            // 未登录时先登录再重发请求
            if (baseJson.getStateCode().equals("error-032")) {
				// Returning here keeps the not-logged-in reply from reaching the listener.
				HttpHelper.login(listener, url, params);
				return;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if (listener != null) {
			listener.onSuccess(info);
		}
	}
}
