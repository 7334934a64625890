/*
 * Pull-to-refresh handler for the evaluation list: pulling down reloads the first page and pulling
 * up loads the next one. Both directions set the last-updated label to the current date and time.
 * Both also record the pulled end in activity.currentMode before the load starts.
 */
package com.ixnono.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EvaluateRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final ServiceEvaluateActivity activity;

	EvaluateRefreshListener(ServiceEvaluateActivity evaluateActivity) {
		activity = evaluateActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// FORMAT_ABBREV_ALL abbreviates month names in the label, and the layout of the date and
		// time follows the device locale.
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_ABBREV_ALL);
		activity.currentMode = refreshView.getCurrentMode();
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);
		activity.loadFirstPage();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_ABBREV_ALL);

		activity.currentMode = refreshView.getCurrentMode();
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);
		activity.loadNextPage();

	}
}
