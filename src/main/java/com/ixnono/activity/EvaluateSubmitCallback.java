/*
 * Handles the response to submitting an evaluation for one row. On success it marks that row's
 * EvaluateInfo with tag 1, copies in the activity's evaContent and evaDesc, and redraws the list.
 * Failures and server errors dismiss the progress dialog and show a toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.widget.Toast;

import com.ixnono.entity.EvaluateInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class EvaluateSubmitCallback extends ResultListener<String> {

	final ServiceEvaluateActivity activity;
	private final int position;


	EvaluateSubmitCallback(ServiceEvaluateActivity evaluateActivity, int i) {
		activity = evaluateActivity;
		position = i;
	}
	@Override
	public void onStart() {
		activity.showProgress("正在提交");
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dismissProgress();
		Toast.makeText(activity, "访问失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (ApiResponses.isSuccess(responseInfo.result)) {
			// position is applied to the adapter's list as it stands when the response arrives, so
			// it addresses whichever item sits at that index at that moment.
			activity.dismissProgress();
			((EvaluateInfo)activity.adapter.getEvaluates().get(position)).setTag(1);
			((EvaluateInfo)activity.adapter.getEvaluates().get(position)).setEvaContent(activity.evaContent);
			((EvaluateInfo)activity.adapter.getEvaluates().get(position)).setEvaDesc(activity.evaDesc);
			// This call is needed because the items were changed in place; without it, visible
			// rows would keep their old text.
			activity.adapter.notifyDataSetChanged();
			Toast.makeText(activity,
					"提交成功", Toast.LENGTH_SHORT)
					.show();

		} else {
			activity.dismissProgress();
			Toast.makeText(activity,
					ApiResponses.parseErrorMessage(responseInfo.result), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
