/*
 * Click handler that makes the main fragment toggle its login view on each click.
 */
package com.ixnono.fragment;

import android.view.View;

/** 切换登录界面  */
class MainActionClickListener implements View.OnClickListener {
	final MainFragment mainFrag;

	MainActionClickListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onClick(View view) {
		mainFrag.toggleLoginView();
	}
}
