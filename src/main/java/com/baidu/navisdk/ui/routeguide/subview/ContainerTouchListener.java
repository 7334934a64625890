/*
 * Touch listener on the next-road panel. On finger lift it asks guideListener, when one is set, to
 * open route detail. It returns true, consuming every event.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * 下一道路面板的触摸监听
 */
class ContainerTouchListener implements View.OnTouchListener {
	final NextRoadView view;

	ContainerTouchListener(NextRoadView view) {
		this.view = view;
	}

	// 点击下一道路面板：显示路线详情
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && view.guideListener != null) {
			view.guideListener.onMenuSelectedRouteDetail();
		}
		return true;
	}
}
