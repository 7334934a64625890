/*
 * Handles the HTTP request for the doctor list and turns its outcome into one of three screen
 * states on the activity. onStart shows loading. A network failure shows an error with the refresh
 * button visible. A response the API marks as failed shows the server's error message and hides
 * both search and refresh. On success, the parsed list replaces activity.sortedDoctors only when
 * it is non-empty; the list is then sorted, handed to doctorAdapter and shown, or an empty message
 * appears.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class DoctorListCallback extends ResultListener<String> {

	final PreregistrationByDorctorActivity activity;

	DoctorListCallback(PreregistrationByDorctorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.e("failure", "failure");
		activity.refreshButton.setVisibility(View.VISIBLE);
		activity.showEmpty("获取医生信息失败，请重新尝试");
		activity.searchLayout.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (ApiResponses.isSuccess(responseInfo.result)) {
			Log.e("doctorInfos", "doctorInfos" + responseInfo.result);
			if (activity.parseDoctorList(responseInfo.result) != null &&
					activity.parseDoctorList(responseInfo.result).size() != 0) {
				activity.sortedDoctors = activity.parseDoctorList(responseInfo.result);
				activity.searchLayout.setVisibility(View.VISIBLE);
			}

			// Checks sortedDoctors rather than the fresh parse, so an empty response keeps and
			// shows whatever list the activity already held.
			if (activity.sortedDoctors.size() > 0) {
				activity.searchLayout.setVisibility(View.VISIBLE);
				Log.e("size",
						new StringBuilder().append(activity.sortedDoctors.size()).toString());
				activity.sortDoctors(activity.sortedDoctors);
				activity.doctorAdapter.setDoctorList(activity.sortedDoctors);
				activity.showList();
			} else {
				activity.showEmpty("没有医生列表信息");
				activity.searchLayout.setVisibility(View.GONE);
				activity.refreshButton.setVisibility(View.GONE);
				activity.refreshButton.setClickable(false);
			}
		} else {
			activity.searchLayout.setVisibility(View.GONE);
			activity.showEmpty(ApiResponses.parseErrorMessage(responseInfo.result));
			activity.refreshButton.setClickable(false);
			activity.refreshButton.setVisibility(View.GONE);
		}
	}

	@Override
	public Context getContext() {
		return this.activity;
	}

}
