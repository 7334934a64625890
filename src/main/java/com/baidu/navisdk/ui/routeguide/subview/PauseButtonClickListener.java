/*
 * Click listener that calls the toolbar view's togglePauseResume on each click, passing the
 * context given at construction.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

/**
 * 暂停/继续按钮点击
 */
class PauseButtonClickListener implements View.OnClickListener {
	final RouteGuideToolbarView view;
	final Context context;

	PauseButtonClickListener(RouteGuideToolbarView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		view.togglePauseResume(context);
	}
}
