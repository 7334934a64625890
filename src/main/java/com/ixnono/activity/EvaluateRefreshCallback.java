/*
 * Handles the first-page request of the evaluation list. When the list ends up empty, it sets up
 * emptyView in one of two ways. After a network failure it shows a retry message with
 * refreshButton visible. After an empty successful load it shows a no-evaluations message with the
 * button hidden.
 */
package com.ixnono.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Replaces the adapter's items with the parsed list. initPullState runs on both failure and
 * success.
 */
class EvaluateRefreshCallback extends ResultListener<String> {


	EvaluateRefreshCallback(ServiceEvaluateActivity evaluateActivity) {
		activity =evaluateActivity;
	}
	@Override
	public void onStart() {

		
	}

	@Override
	public void onFailure(HttpException e, String msg) {

		// On failure the rows already shown are kept. The empty view changes only when the adapter
		// holds none.
		activity.initPullState();

		if (activity.adapter.getCount() == 0) {
			TextView refreshEmpty = ((TextView) activity.emptyView
					.findViewById(R.id.refresh_tv));
			refreshEmpty
					.setText("网络出错了，点击重新加载");
			activity.refreshButton.setVisibility(View.VISIBLE);
			activity.listView.setEmptyView(activity.emptyView);
		}

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		if (ApiResponses.isSuccess(responseInfo.result)) {

			// 获取评价表数据
			activity.evaluateList = activity.parseEvaList(responseInfo.result);
			// Clearing happens only when parsing returned a list, so a null parse keeps the old
			// rows instead of blanking the screen.
			if (activity.evaluateList != null) {
				activity.adapter.clearEvaluates();
				activity.adapter.appendEvaluates(activity.evaluateList);
			}
			if (activity.adapter.getCount() == 0) {
				TextView refreshEmpty = ((TextView) activity.emptyView
						.findViewById(R.id.refresh_tv));
				refreshEmpty.setText("没有评价列表");
				activity.refreshButton.setVisibility(View.GONE);
				activity.listView.setEmptyView(activity.emptyView);
			}
		} else {
			// A server error shows its message but leaves both the adapter and the empty view as
			// they were.
			String errorMsg = ApiResponses
					.parseErrorMessage(responseInfo.result);
			Toast.makeText(activity,
					errorMsg, Toast.LENGTH_SHORT).show();
		}

		activity.initPullState();
	}

	@Override
	public Context getContext() {
		return activity;
	}

	final ServiceEvaluateActivity activity;
}
