/*
 * Handles the logout request for SettingActivity. A successful response clears local session data:
 * it empties the password, sets login state isOut, resets indexes, clears MainFragment.account,
 * and saves an empty UserInfo and PublicScores. Only then does onLogoutSuccess run. Network
 * failures and server errors just show a toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.widget.Toast;

import com.ixnono.custom.IndexResetHelper;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PublicScores;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.fragment.MainFragment;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class LogoutCallback extends ResultListener<String> {

	final SettingActivity activity;
	
	LogoutCallback(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onStart() {
		activity.showProgress("正在注销");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dismissProgress();
		Toast.makeText(activity, "注销失败", 1000).show();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Progress is dismissed before the result is checked, so it closes on both outcomes.
		activity.dismissProgress();

		if (ApiResponses.isSuccess(responseInfo.result)) {
			Toast.makeText(activity,
					"注销成功", 1000).show();
			UserInfo u = new UserInfo();
			LoginInfo.setPASSWORD("",
					activity);
			LoginInfo.setLOGINSTATE("isOut",
					activity);
			IndexResetHelper.resetIndexes(activity);
			MainFragment.account = null;
			// Any exception from saving the empty user or scores is printed and ignored, so
			// onLogoutSuccess still runs.
			try {
				UserInfoFactory.setLocalUserInfo(
						activity.getApplicationContext(),
						u);
				LoginInfo
						.setPublicScores(new PublicScores(), activity.getApplicationContext());

			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.onLogoutSuccess();
		} else {
			Toast.makeText(activity, "注销失败", 1000)
					.show();
		}
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
