/*
 * Handles the doctor schedule request for SelectTimeActivity. A progress dialog covers the
 * request, and a successful response is parsed into scheduleList. A non-empty list opens
 * ByTimeDoctorActivityMod with the list and areaId. Network failures, server errors and empty
 * lists each end in a toast instead.
 */
package com.ixnono.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.Serializable;

class DoctorScheduleCallback extends ResultListener<String> {
	final SelectTimeActivity activity;

	DoctorScheduleCallback(SelectTimeActivity a) {
		activity = a;
	}

	@Override
	public void onStart() {
		activity.showProgress("正在获取医生排班信息");
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dismissProgress();
		Toast.makeText(activity, "没有获取到医生排班信息", Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("result", responseInfo.result);
		// Progress is dismissed before the result is checked, so no dialog stays open on any
		// success path.
		activity.dismissProgress();
		if (ApiResponses.isSuccess(responseInfo.result)) {
			activity.scheduleList = activity.parseDeptList(responseInfo.result);
			if (activity.scheduleList.size() > 0) {
				Intent i = new Intent(
						activity, ByTimeDoctorActivityMod.class);
				// The cast requires the list returned by parseDeptList to implement Serializable;
				// otherwise it throws ClassCastException.
				i.putExtra("list", (Serializable) activity.scheduleList);
                i.putExtra("areaId", activity.areaId);
				activity.startActivity(i);
			} else {
				Toast.makeText(activity, "没有获取到医生排班信息",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			String errorMsg = ApiResponses
					.parseErrorMessage(responseInfo.result);
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
					.show();

		}
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
