/*
 * Handles the reply to a login request from the main fragment. It shows progress at start, closes
 * that progress on every outcome, and on success saves the credentials, applies the parsed user
 * info and closes the popup.
 */
package com.ixnono.fragment;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class MainLoginCallback extends ResultListener<String> {
	final MainFragment mainFrag;

	MainLoginCallback(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public Context getContext() {
		return mainFrag.getActivity();
	}

	@Override
	public void onStart() {
		mainFrag.showLoginProgress();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		mainFrag.dismissLoginProgress();
		Toast.makeText(mainFrag.getActivity(), "登录失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.e("httpLoginreslut", info.result);
		if (ApiResponses.isSuccess(info.result)) {
			LoginInfo.setLOGINSTATE("isLogin", mainFrag.getActivity());
			mainFrag.startBroadcastSend();
			mainFrag.dismissLoginProgress();
			// accountCache and passwordCache come from the submit click, and passwordCache holds
			// the md5Sign value. They are saved only after the server accepts them, so a rejected
			// login keeps the credentials saved earlier.
			LoginInfo.setACCOUNT(mainFrag.accountCache, mainFrag.getActivity());
			LoginInfo.setPASSWORD(mainFrag.passwordCache, mainFrag.getActivity());
			mainFrag.userInfo = mainFrag.parseUserInfo(info.result);
			mainFrag.applyUserInfo(mainFrag.userInfo);
			// The user broadcast goes out only for logins begun from the login button; manualLogin
			// is not cleared here.
			if (mainFrag.manualLogin) {
				Log.e("hadchangeuser", "hadchangeuser");
				mainFrag.sendUserBroadcast();
			}
			if (mainFrag.loginPopup.isShow())
				mainFrag.loginPopup.dismiss();
			Toast.makeText(mainFrag.getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
		} else {
			Log.e("arg0.result", info.result);
			mainFrag.dismissLoginProgress();
			// A rejected login shows the message that parseErrorMessage takes from the body, in a
			// short toast (duration 0).
			Toast.makeText(mainFrag.getActivity(),
					ApiResponses.parseErrorMessage(info.result), 0).show();
		}
	}
}
