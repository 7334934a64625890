/*
 * Runs on the handler after the delay, appends the next stored page, then ends the refreshing
 * state.
 */
package com.ixnono.record;

class RefreshRunnable implements Runnable {
    final TreatRecordActivityMod activity;

    RefreshRunnable(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNextPage();
        activity.resetRefreshState();
    }
}
