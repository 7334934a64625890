/*
 * Click handler that closes the main fragment's login popup, checking isShow first so a hidden
 * popup is left alone.
 */
package com.ixnono.fragment;

import android.view.View;

// 取消登录界面的监听器
class MainDismissClickListener implements View.OnClickListener {
	final MainFragment mainFrag;

	MainDismissClickListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onClick(View view) {
		if (mainFrag.loginPopup.isShow())
			mainFrag.loginPopup.dismiss();
	}
}
