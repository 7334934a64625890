/*
 * Toggles the login view only when the home fragment has a main fragment and the stored login
 * state isn't the string isLogin.
 */
package com.ixnono.fragment;

import android.view.View;

import com.ixnono.entity.LoginInfo;

// 未登录时点击昵称弹出登录界面
class NotLoginClickListener implements View.OnClickListener {
	final HomePageTestFrag homeFrag;

	NotLoginClickListener(HomePageTestFrag homeFrag) {
		this.homeFrag = homeFrag;
	}

	@Override
	public void onClick(View view) {
		if (homeFrag.mainFragment != null
				&& !"isLogin".equals(LoginInfo.getLOGINSTATE(homeFrag.getActivity()))) {
			homeFrag.mainFragment.toggleLoginView();
		}
	}
}
