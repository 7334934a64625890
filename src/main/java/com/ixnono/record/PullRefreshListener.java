/*
 * Handles both pull gestures on the record list. Pulling down stamps the current time on the
 * loading header and asks the server for records newer than the newest shown one. Pulling up
 * stamps the label and schedules the next page of stored records. Both directions store the active
 * mode in the activity.
 */
package com.ixnono.record;

import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TreatRecordActivityMod activity;

    PullRefreshListener(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label is the current date and time in abbreviated form, formatted for the device
        // locale.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System
                .currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        activity.currentMode=refreshView.getCurrentMode();

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);

        Log.e("onRef", "down");

        // uploadRecords dates its request from the first element of shownRecords, so a refresh
        // asks only for records after the newest shown day.
        activity.uploadRecords(activity.shownRecords);
    }

    /*Called when the user swipes up and release*/
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        String label=DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        activity.currentMode=pullToRefreshBase.getCurrentMode();
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        Log.e("onRef", "up");

        // The page is appended after an 800 ms delay by RefreshRunnable, which also ends the
        // refreshing state.
        activity.scheduleLoadMore();
    }
}
