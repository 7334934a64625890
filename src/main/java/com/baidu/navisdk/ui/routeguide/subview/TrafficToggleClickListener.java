/*
 * Click listener that calls toggleTraffic on the toolbar view for each click.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * 路况按钮点击
 */
class TrafficToggleClickListener implements View.OnClickListener {
	final RouteGuideToolbarView view;

	TrafficToggleClickListener(RouteGuideToolbarView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.toggleTraffic();
	}
}
