/*
 * Click listener that calls refreshGuide on the toolbar view, passing in the view's own context
 * field.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * 网络刷新按钮点击
 */
class NetRefreshClickListener implements View.OnClickListener {
	final RouteGuideToolbarView view;

	NetRefreshClickListener(RouteGuideToolbarView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.refreshGuide(view.context);
	}
}
