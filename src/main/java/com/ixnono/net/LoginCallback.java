/*
 * Handles the reply to the login request. It stores the returned token in LoginInfo and then
 * resends the request that needed login through HttpHelper.sendRequest with needLogin false.
 * Transport failures go straight to the caller's listener, and nothing is resent.
 */
package com.ixnono.net;

import android.util.Log;

import com.ixnono.entity.LoginInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends RequestCallBack<String> {

	private final ResultListener listener;
	private final String url;
	private final List params;

	LoginCallback(ResultListener listener, String url, List params) {
		this.listener = listener;
		this.url = url;
		this.params = params;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		if (listener != null) {
			listener.onFailure(exception, message);
		}
		Log.e("PhrCallBack", "httpLoginFail");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		try {
			JSONObject jsonObject = new JSONObject(info.result);
			// If the reply has no token, the JSONException is caught and the old token stays, but
			// the original request is still resent.
			String token = jsonObject.getString("token");
			LoginInfo.setTOKEN(token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpHelper.sendRequest(listener, url, params, false);
		Log.e("PhrCallBack", "httpLoginSuccc");
	}
}
