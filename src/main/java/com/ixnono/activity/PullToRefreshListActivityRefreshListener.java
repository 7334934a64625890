/*
 * Pull-to-refresh callbacks for PullToRefreshListActivity. Pulling down reloads the first page and
 * pulling up loads the next one; each path first records the current mode on the activity and
 * stamps the loading layout with the current date and time.
 */
package com.ixnono.activity;

import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullToRefreshListActivityRefreshListener implements OnRefreshListener2<ListView> {
	final PullToRefreshListActivity activity;

	PullToRefreshListActivityRefreshListener(PullToRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Do work to refresh the list here.
		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Stored on the activity before the load starts; when this is reached through the
		// load-more listener, the mode is PULL_FROM_END.
		this.activity.mode = refreshView.getCurrentMode();
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		Log.e("onRef", "down");
		this.activity.loadFirstPage();
		Log.e("onRefesh", "down");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label shows abbreviated date and time in the device's locale and time zone.
		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		this.activity.mode = refreshView.getCurrentMode();
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Do work to refresh the list here.
		Log.e("onRef", "up");
		// Reached both from a manual pull-up and from PullToRefreshListActivityLoadMoreListener
		// when the last item shows.
		this.activity.loadNextPage();
	}
}
