/*
 * Reacts when the list scrolls to its last item. It switches the list to pull-from-end mode, shows
 * the refreshing indicator and schedules the next local page through the activity.
 */
package com.ixnono.record;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener{
    final TreatRecordActivityMod activity;

    LastItemVisibleListener(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // This mode is temporary: resetRefreshState returns the list to pull-from-start once the
        // page is appended.
        activity.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        activity.pullListView.setRefreshing();
        // PullToRefresh 2.1.1 只显示刷新状态，不回调监听，这里直接加载
        activity.scheduleLoadMore();
    }
}
