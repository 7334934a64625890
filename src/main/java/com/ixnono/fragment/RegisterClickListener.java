/*
 * On click, opens the registration screen unless the stored login state equals isLogin; a
 * logged-in user's click does nothing.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.RegisterPageActivity;
import com.ixnono.entity.LoginInfo;

// 未登录时点击头像进入注册
class RegisterClickListener implements View.OnClickListener {
	final HomePageTestFrag homeFrag;

	RegisterClickListener(HomePageTestFrag homeFrag) {
		this.homeFrag = homeFrag;
	}

	@Override
	public void onClick(View view) {
		// Putting the constant first keeps a null login state from throwing, and null counts as
		// not logged in.
		if (!"isLogin".equals(LoginInfo.getLOGINSTATE(homeFrag.getActivity()))) {
			Intent intent = new Intent(homeFrag.getActivity(), RegisterPageActivity.class);
			homeFrag.startActivity(intent);
		}
	}
}
