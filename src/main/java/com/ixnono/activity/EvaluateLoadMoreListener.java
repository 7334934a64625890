/*
 * Loads the next evaluation page when the list's last row becomes visible. It switches the
 * pull-to-refresh list to its bottom refresh mode and shows the refreshing state while the request
 * runs.
 */
package com.ixnono.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

/**
 * Sets PULL_FROM_END before calling setRefreshing(). Nothing here sets the mode back.
 */
class EvaluateLoadMoreListener implements OnLastItemVisibleListener {
	final EvaluateForAllDoctorsActivity evaluateActivity;

	EvaluateLoadMoreListener(EvaluateForAllDoctorsActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void onLastItemVisible() {
		evaluateActivity.listView.setMode(Mode.PULL_FROM_END);
		evaluateActivity.listView.setRefreshing();
		// PullToRefresh 2.1.1 只显示刷新状态，不回调监听，这里直接加载
		evaluateActivity.loadNextPage();
	}
}
