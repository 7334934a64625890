/*
 * Handles the booking request sent by DorctorIntroActivity.preRegister. A progress message is
 * shown at start and hidden on both failure and success. On success the booking area is saved into
 * the local user info, a success toast appears, and TongZhiDanActivity opens with the doctor and
 * area ids. An error response shows the server's message in a toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PreRegisterRequestCallback extends ResultListener<String> {
	final DorctorIntroActivity introActivity;

	PreRegisterRequestCallback(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}

	@Override
	public void onStart() {
		this.introActivity.showProgress("正在进行预约挂号");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onFailure(HttpException arg0, String msg) {
		this.introActivity.hideProgress();
		Toast.makeText(this.introActivity, "网络连接失败", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		this.introActivity.hideProgress();
		Log.e("preRegister", info.result);
		if (ApiResponses.isSuccess(info.result)) {
			// remember the area of the booking in the local user info
			try {
				// Any exception, such as an areaId that Integer.parseInt cannot read, is caught
				// and printed, so the success toast and the next screen still follow.
				this.introActivity.localUserInfo = UserInfoFactory
						.getLocalUserInfo(this.introActivity);
				this.introActivity.localUserInfo
						.setArea(Integer
								.parseInt(this.introActivity.areaId));
				UserInfoFactory.setLocalUserInfo(
						this.introActivity,
						this.introActivity.localUserInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Toast.makeText(this.introActivity, "预约挂号成功",
					Toast.LENGTH_SHORT).show();

			// areaId is passed on as the same string that was parsed above, not as the integer.
			Intent intent = new Intent(
					this.introActivity,
					TongZhiDanActivity.class);
			intent.putExtra("doctorId",
					this.introActivity.doctorId);
			intent.putExtra("areaId",
					this.introActivity.areaId);
			this.introActivity.startActivity(intent);
		} else {
			Log.e("yuyueshibai", "yuyueshibai"
					+ ApiResponses.parseErrorMessage(info.result));
			Toast.makeText(
					this.introActivity,
					ApiResponses.parseErrorMessage(info.result),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public Context getContext() {
		return this.introActivity;
	}
}
