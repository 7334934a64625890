/*
 * Forwards any click to the home fragment's onScrollFinished, whichever view was clicked.
 */
package com.ixnono.fragment;

import android.view.View;

// 进入当前选中的指标页面，与双击圆盘相同（未登录时弹出登录）
class IndicatorClickListener implements View.OnClickListener {
	final HomePageTestFrag homeFrag;

	IndicatorClickListener(HomePageTestFrag homeFrag) {
		this.homeFrag = homeFrag;
	}

	@Override
	public void onClick(View view) {
		homeFrag.onScrollFinished();
	}
}
