/*
 * Connects the pull-to-refresh gestures of the evaluation list to paging: pulling down reloads
 * from the first page and pulling up loads the next page. Both handlers record the list's current
 * mode in refreshMode and set the last-updated label to the present date and time before the
 * request starts.
 */
package com.ixnono.activity;

import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EvaluatePullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final EvaluateForAllDoctorsActivity evaluateActivity;

	EvaluatePullToRefreshListener(
			EvaluateForAllDoctorsActivity evaluateForAllDoctorsActivity) {
		this.evaluateActivity = evaluateForAllDoctorsActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label shows both date and time, in the device's locale with abbreviated names.
		String label = DateUtils.formatDateTime(
				evaluateActivity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Stores on the activity which end of the list triggered this refresh, for code that later
		// reads refreshMode.
		evaluateActivity.refreshMode = refreshView.getCurrentMode();
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		Log.e("onPullDownToRefresh", "true");
		evaluateActivity.loadFirstPage();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				evaluateActivity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		evaluateActivity.refreshMode = refreshView.getCurrentMode();
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		evaluateActivity.loadNextPage();
	}
}
