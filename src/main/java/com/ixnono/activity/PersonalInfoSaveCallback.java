/*
 * Handles the response to saving personal info in RegisterDetailActivity. A progress message shows
 * while the request runs. On success the local user info is replaced with the server's copy,
 * stored and read back, and the form is refilled. Every outcome dismisses the progress message and
 * shows a toast; a server error shows the parsed error text.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.custom.MyBroadcastSend;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

///** Response handler for personal info save */
class PersonalInfoSaveCallback extends ResultListener<String> {

	final RegisterDetailActivity activity;

	PersonalInfoSaveCallback(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgress("正在保存个人资料");
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dismissProgress();
		Toast.makeText(activity, "访问失败,请重新尝试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		if (ApiResponses.isSuccess(info.result)) {
			activity.dismissProgress();
			activity.localUserInfo =activity.parseUserInfo(info.result);
			if (activity.localUserInfo
					.getArea() > 0) {
				activity.lockFields();
			}
			Toast.makeText(activity, "保存信息成功", Toast.LENGTH_SHORT).show();
			// The broadcast goes out before the info is stored locally.
			MyBroadcastSend.sendModUserInfoBroadcast(activity);
			Log.e("result1", info.result);
			// Record result.
			try {
				// The info is saved, then read back so the form shows what was stored; if either
				// step throws, the fields are not refilled.
				UserInfoFactory.setLocalUserInfo(
						activity,
						activity.localUserInfo);
				activity.localUserInfo = UserInfoFactory
						.getLocalUserInfo(activity);
				activity.fillFields();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.dismissProgress();
			Log.e("result0", info.result);
			Toast.makeText(activity, ApiResponses.parseErrorMessage(info.result),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
