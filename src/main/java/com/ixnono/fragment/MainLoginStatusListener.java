/*
 * Shows the main fragment's maskView while the login view is shown and hides it (GONE) when the
 * login view is dismissed, so the page is covered only while login is open.
 */
package com.ixnono.fragment;

import android.view.View;

import com.ixnono.entity.LoginView.onStatusListener;

class MainLoginStatusListener implements onStatusListener {
	final MainFragment mainFrag;

	MainLoginStatusListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onDismiss() {
		mainFrag.maskView.setVisibility(View.GONE);
	}

	@Override
	public void onShow() {
		mainFrag.maskView.setVisibility(View.VISIBLE);
	}
};
