/*
 * Fires when the list's last item becomes visible and starts loading the next page through the
 * footer-end refresh.
 */
package com.ixnono.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class PullToRefreshListActivityLoadMoreListener implements OnLastItemVisibleListener {
	final PullToRefreshListActivity activity;

	PullToRefreshListActivityLoadMoreListener(PullToRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// Do work to refresh the list here.
		this.activity.refreshList.setMode(Mode.PULL_FROM_END);
		// PullToRefresh 2.1.1 的 setRefreshing 不回调刷新监听（正在刷新时什么也不做），这里照此回调以加载下一页
		boolean refreshing = this.activity.refreshList.isRefreshing();
		// refreshing is read before setRefreshing() because it is true afterwards. For example, a
		// second trigger during a load finds true and does not call loadNextPage again.
		this.activity.refreshList.setRefreshing();
		if (!refreshing)
			this.activity.refreshListener.onPullUpToRefresh(this.activity.refreshList);
	}
}
