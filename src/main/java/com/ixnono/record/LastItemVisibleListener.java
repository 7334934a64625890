package com.ixnono.record;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the bottom switches the list to pull-from-end so the next pull loads another local
 * page. The reset methods switch it back.
 */
class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener{
    final TreatRecordActivityMod activity;

    LastItemVisibleListener(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        activity.pullListView.m();
    }
}
