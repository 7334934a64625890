/*
 * Click listener for the simulated-navigation speed button. It calls cycleGuidanceSpeed on the
 * toolbar view with no arguments, and the context field is only stored.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

/**
 * 模拟导航速度切换按钮点击
 */
class SpeedCycleClickListener implements View.OnClickListener {
	final RouteGuideToolbarView view;
	final Context context;

	SpeedCycleClickListener(RouteGuideToolbarView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		view.cycleGuidanceSpeed();
	}
}
