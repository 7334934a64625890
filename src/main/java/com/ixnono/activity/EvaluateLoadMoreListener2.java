package com.ixnono.activity;

class EvaluateLoadMoreListener2 implements com.handmark.pulltorefresh.library.h {

	final ServiceEvaluateActivity activity;
	EvaluateLoadMoreListener2(ServiceEvaluateActivity evaluateActivity) {
		activity =evaluateActivity;
	}
	/**
	 * Sets the PULL_FROM_END mode first, so it is already in effect when m() is called.
	 */
	@Override
	public void a() {

		activity.listView.setMode(com.handmark.pulltorefresh.library.g.PULL_FROM_END);
		activity.listView.m();
	}

}
