/*
 * Click handler that restarts PullToRefreshListActivity's list from the first page, with no pull
 * gesture or mode change.
 */
package com.ixnono.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that reruns the activity's loadFirstPage().
 */
class PullToRefreshListActivityReloadListener implements OnClickListener {
	final PullToRefreshListActivity activity;

	PullToRefreshListActivityReloadListener(PullToRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unlike the pull-down path, activity.mode and the last-updated label are left as they
		// were.
		this.activity.loadFirstPage();
	}
}
