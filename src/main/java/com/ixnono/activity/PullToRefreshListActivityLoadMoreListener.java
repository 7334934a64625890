package com.ixnono.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

/**
 * When the last item becomes visible, pulling is restricted to the end of the list.
 */
class PullToRefreshListActivityLoadMoreListener implements OnLastItemVisibleListener {
	final PullToRefreshListActivity activity;

	PullToRefreshListActivityLoadMoreListener(PullToRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// Do work to refresh the list here.
		this.activity.pullToRefreshView.setMode(Mode.PULL_FROM_END);
		this.activity.pullToRefreshView.m();
	}
}
