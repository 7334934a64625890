/*
 * Click listener on the mode button that calls centerMapOnRoute on the toolbar view. The stored
 * context is not passed on.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

/**
 * 模式按钮点击
 */
class SpeedButtonClickListener implements View.OnClickListener {
	final RouteGuideToolbarView view;
	final Context context;

	SpeedButtonClickListener(RouteGuideToolbarView view, Context context) {
		this.view = view;
		this.context = context;
	}

	// 模式按钮：地图回到车辆位置
	@Override
	public void onClick(View v) {
		view.centerMapOnRoute();
	}
}
