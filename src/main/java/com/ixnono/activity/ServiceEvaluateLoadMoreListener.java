package com.ixnono.activity;

class ServiceEvaluateLoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

	final ServiceEvaluateActivity activity;
	ServiceEvaluateLoadMoreListener(ServiceEvaluateActivity evaluateActivity) {
		activity =evaluateActivity;
	}
	/**
	 * Sets the PULL_FROM_END mode first, so it is already in effect when setRefreshing() is called.
	 */
	@Override
	public void onLastItemVisible() {

		activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		activity.listView.setRefreshing();
		// PullToRefresh 2.1.1 只显示刷新状态，不回调监听，这里直接加载
		activity.loadNextPage();
	}

}
