/*
 * Click listener on the more button that asks the toolbar view's listener to open route detail. It
 * does nothing while that listener is null.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * 更多按钮点击
 */
class SettingsClickListener implements View.OnClickListener {
	final RouteGuideToolbarView view;

	SettingsClickListener(RouteGuideToolbarView view) {
		this.view = view;
	}

	// 更多按钮：路线详情
	@Override
	public void onClick(View v) {
		if (view.listener != null) {
			view.listener.onMenuSelectedRouteDetail();
		}
	}
}
