/*
 * Shows the main fragment's login view and sets manualLogin, which MainLoginCallback checks before
 * it sends the user broadcast.
 */
package com.ixnono.fragment;

import android.view.View;

// 显示登录界面
class MainLoginButtonListener implements View.OnClickListener {
	final MainFragment mainFrag;

	MainLoginButtonListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onClick(View view) {
		mainFrag.showLoginView();
		mainFrag.manualLogin = true;
	}
}
