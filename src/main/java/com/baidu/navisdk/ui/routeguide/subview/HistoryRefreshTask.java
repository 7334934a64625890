/*
 * Runnable that calls the view's refreshHistory when it runs.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * 后台刷新继续导航历史
 */
class HistoryRefreshTask implements Runnable {
	final NextRoadView view;

	HistoryRefreshTask(NextRoadView view) {
		this.view = view;
	}

	public void run() {
		view.refreshHistory();
	}
}
