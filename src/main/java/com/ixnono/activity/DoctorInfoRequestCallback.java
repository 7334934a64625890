/*
 * Receives the doctor detail response for DorctorIntroActivity. On a success response the JSON is
 * parsed into introActivity.doctorInfo and shown, and a server-side error is shown as a toast.
 * onStart, onLoading and onFailure do nothing, so a network failure leaves the screen as it was.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class DoctorInfoRequestCallback extends ResultListener<String> {
	final DorctorIntroActivity introActivity;

	DoctorInfoRequestCallback(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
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
		if (ApiResponses.isSuccess(info.result)) {
			Log.e("doctorintro", info.result);
			this.introActivity.doctorInfo = this.introActivity
					.parseDoctorInfo(info.result);
			this.introActivity.showDoctorInfo(this.introActivity.doctorInfo);

		} else {
			// The toast text comes from the response body itself, extracted by ApiResponses.
			Toast.makeText(this.introActivity,
					ApiResponses.parseErrorMessage(info.result), 1000).show();
		}
	}

	@Override
	public Context getContext() {
		return this.introActivity;
	}
}
