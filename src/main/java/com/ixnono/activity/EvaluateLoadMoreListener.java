package com.ixnono.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.h;

/**
 * Sets PULL_FROM_END before calling m(). Nothing here sets the mode back.
 */
class EvaluateLoadMoreListener implements h {
	final EvaluateForAllDoctorsActivity evaluateActivity;

	EvaluateLoadMoreListener(EvaluateForAllDoctorsActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void a() {
		evaluateActivity.pullToRefreshList.setMode(Mode.PULL_FROM_END);
		evaluateActivity.pullToRefreshList.m();
	}
}
