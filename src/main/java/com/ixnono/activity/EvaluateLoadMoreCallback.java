/*
 * Handles the response to a next-page request for ServiceEvaluateActivity. No progress dialog is
 * shown. Network failures and server errors produce a toast and leave the rows already loaded
 * untouched.
 */
package com.ixnono.activity;

import android.content.Context;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Appends parsed items to the list. resetPullState runs on success, server error and failure
 * alike.
 */
class EvaluateLoadMoreCallback extends ResultListener<String> {


	EvaluateLoadMoreCallback(ServiceEvaluateActivity evaluateActivity) {
		activity = evaluateActivity;
	}
	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		Toast.makeText(activity,
				"访问失败", Toast.LENGTH_SHORT).show();
		activity.resetPullState();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		if (ApiResponses.isSuccess(responseInfo.result)) {

			// 获取评价表数据
			activity.evaluateList = activity.parseEvaList(responseInfo.result);
			// evaluateList now holds only this page, not the whole list. A null parse result
			// leaves the adapter unchanged.
			if (activity.evaluateList != null) {

				activity.adapter.appendEvaluates(activity.evaluateList);

			}

		} else {
			String errorMsg = ApiResponses
					.parseErrorMessage(responseInfo.result);
			Toast.makeText(activity,
					errorMsg, Toast.LENGTH_SHORT).show();
		}
		activity.resetPullState();
	}

	@Override
	public Context getContext() {
		return activity;
	}

	final ServiceEvaluateActivity activity;
}
