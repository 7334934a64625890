/*
 * Handles the reply to the "version.do" request. onSuccess reads appVersion from the response; if
 * the response passes ApiResponses.isSuccess, it compares that value with the installed version as
 * decimal numbers. Only when the server's number is higher does it read the force flag, URL and
 * description and ask the service to show the dialog. Failures and exceptions are only logged.
 */
package com.ixnono.downloadApk;

import android.content.Context;
import android.util.Log;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.ixnono.net.VersionUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class VersionCheckCallback extends ResultListener<String> {

	/**
	 * The service that requested the version check.
	 */
	final IfApkNewService mService;

	/**
	 * Construct a callback for the version check.
	 *
	 * @param service
	 *            The service that requested the version check.
	 */
	VersionCheckCallback(IfApkNewService service) {
		this.mService = service;
	}

	@Override
	public void onStart() {
		Log.e("service", "start");

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseData) {
		try {
			Log.e("reslut", responseData.result);
			
			// Parsed before the success check; a response without a usable "version" yields an
			// empty string here.
			String version = mService.parseAppVersion(responseData.result);
			
			if (ApiResponses.isSuccess(responseData.result)) {

				// 获取apk 版本信息
				String versionName = VersionUtils.getVersionCode(mService);
				// Both strings must parse as plain decimals: local "1.2" and server "1.3" give 1.2
				// < 1.3 and show the dialog. A value like "1.2.3", or an empty string, throws
				// NumberFormatException, which is caught below, and nothing is shown.
				double localVersion = Double.parseDouble(versionName);
				double serverVersion = Double.parseDouble(version);

				// An equal or lower server version shows nothing.
				if (localVersion < serverVersion) {
					Log.e("versionName+not+equal", version + "111");

					// 提示对话框，进行版本更新
					mService.showUpdateDialog(mService.parseForceUpdate(responseData.result),  mService.parseAppUrl(responseData.result), mService.parseAppDesc(responseData.result));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {

		Log.e("msg", msg);

	}

	/**
	 * Supplies the owning service as this listener's Context.
	 */
	@Override
	public Context getContext() {
		return mService;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

}
