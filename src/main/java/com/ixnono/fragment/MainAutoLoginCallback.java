/*
 * Receives the auto-login reply for the main fragment. Start, loading and failure are ignored, so
 * only a successful result changes any state.
 */
package com.ixnono.fragment;

import android.content.Context;
import android.util.Log;

import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** 自动登录 */
class MainAutoLoginCallback extends ResultListener<String> {
	final MainFragment mainFrag;

	MainAutoLoginCallback(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public Context getContext() {
		return mainFrag.getActivity();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.e("autologininMainFrag", info.result);
		// On success the state "isLogin" is saved before the broadcast is sent and the user info
		// is parsed and applied. Unlike MainLoginCallback, this shows no progress or toast and
		// saves no account or password.
		if (ApiResponses.isSuccess(info.result)) {
			LoginInfo.setLOGINSTATE("isLogin", mainFrag.getActivity());
			mainFrag.startBroadcastSend();
			mainFrag.userInfo = mainFrag.parseUserInfo(info.result);
			mainFrag.applyUserInfo(mainFrag.userInfo);
			if (mainFrag.loginPopup.isShow())
				mainFrag.loginPopup.dismiss();
		}
	}
}
