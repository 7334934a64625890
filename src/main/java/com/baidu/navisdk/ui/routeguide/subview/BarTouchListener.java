/*
 * Touch listener on the road name bar that slides the bar away on finger lift. It returns true for
 * every event, consuming them all.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * 道路名称条的触摸监听
 */
class BarTouchListener implements View.OnTouchListener {
	final NextRoadView view;

	BarTouchListener(NextRoadView view) {
		this.view = view;
	}

	// 点击道路名称条：收起
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			view.hideBarWithSlide();
		}
		return true;
	}
}
