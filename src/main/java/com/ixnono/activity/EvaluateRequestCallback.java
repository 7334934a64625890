/*
 * Handles one page of doctor evaluations for EvaluateForAllDoctorsActivity. A success response is
 * parsed into evaList and appended to the adapter. A server error shows its message as a toast,
 * and a network failure shows a toast asking the user to reload. Both onSuccess and onFailure end
 * with stopRefresh.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class EvaluateRequestCallback extends ResultListener<String> {
	final EvaluateForAllDoctorsActivity evaluateActivity;

	EvaluateRequestCallback(EvaluateForAllDoctorsActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void onStart() {
		// Logs the pageIndex the activity holds when this request starts.
		Log.e("onStart", "onStart" + evaluateActivity.pageIndex);
	}

	@Override
	public void onFailure(HttpException arg0, String msg) {
		Log.e("msg", msg);
		Toast.makeText(evaluateActivity,
				"网络出错啦，请点击按钮重新加载", Toast.LENGTH_SHORT)
				.show();
		evaluateActivity.stopRefresh();

	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		if (ApiResponses.isSuccess(info.result)) {
			Log.e("getDatasuccess", info.result);
			// Each page is appended to the rows already shown. A null result leaves the adapter's
			// current content.
			evaluateActivity.evaList = evaluateActivity
					.parseEvaList(info.result);
			if (evaluateActivity.evaList != null)
				evaluateActivity.adapter
						.addItems(evaluateActivity.evaList);
		} else {
			Toast.makeText(evaluateActivity,
					ApiResponses.parseErrorMessage(info.result), 1000)
					.show();
		}
		// Called outside the if, so the refreshing state ends whether or not the page held data.
		evaluateActivity.stopRefresh();

	}

	@Override
	public Context getContext() {
		return evaluateActivity;
	}
}
