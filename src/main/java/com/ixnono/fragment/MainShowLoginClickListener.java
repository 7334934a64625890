/*
 * Closes the login popup if it is showing, then calls a(0) on the main fragment's resideMenu,
 * whether or not the popup was open.
 */
package com.ixnono.fragment;

import android.view.View;

// 关闭登录界面并调用侧边菜单
class MainShowLoginClickListener implements View.OnClickListener {
	final MainFragment mainFrag;

	MainShowLoginClickListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onClick(View view) {
		if (mainFrag.loginPopup.isShow())
			mainFrag.loginPopup.dismiss();
		mainFrag.resideMenu.a(0);
	}
}
