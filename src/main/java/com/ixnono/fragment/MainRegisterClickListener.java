/*
 * Opens RegisterPageActivity from the main fragment, then closes the login popup if it is showing
 * so it is not left open over the page.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.RegisterPageActivity;

// 注册信息
class MainRegisterClickListener implements View.OnClickListener {
	final MainFragment mainFrag;

	MainRegisterClickListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(mainFrag.getActivity(),
				RegisterPageActivity.class);
		mainFrag.startActivity(intent);
		if (mainFrag.loginPopup.isShow())
			mainFrag.loginPopup.dismiss();
	}
}
