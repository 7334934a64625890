/*
 * Click listener for the net refresh hint. It writes false to the sp_net_refresh_newbie_guide
 * preference and hides netRefreshLayout. The key string must match wherever the flag is read.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

import com.baidu.navisdk.util.common.PreferenceHelper;

/**
 * 网络刷新提示点击
 */
class NetRefreshHintClickListener implements View.OnClickListener {
	final RouteGuideToolbarView view;
	final PreferenceHelper prefs;

	NetRefreshHintClickListener(RouteGuideToolbarView view, PreferenceHelper prefs) {
		this.view = view;
		this.prefs = prefs;
	}

	// 看过提示后不再显示
	@Override
	public void onClick(View v) {
		prefs.putBoolean("sp_net_refresh_newbie_guide", false);
		view.netRefreshLayout.setVisibility(View.GONE);
	}
}
