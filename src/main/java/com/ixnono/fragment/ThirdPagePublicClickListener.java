/*
 * The login gate applies only when the third page holds a main fragment. Without one,
 * PublicActivity opens whatever the login state.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.PublicActivity;
import com.ixnono.entity.LoginInfo;

/** 未登录时弹出登录界面，否则打开 PublicActivity */
class ThirdPagePublicClickListener implements View.OnClickListener {
	final ThirdPageFragment thirdFrag;

	ThirdPagePublicClickListener(ThirdPageFragment thirdFrag) {
		this.thirdFrag = thirdFrag;
	}

	@Override
	public void onClick(View view) {
		try {
			// Any exception while checking the login state is swallowed, and control falls through
			// to open PublicActivity.
			if (thirdFrag.mainFragment != null
					&& !LoginInfo.getLOGINSTATE(thirdFrag.getActivity())
							.equals("isLogin")) {
				thirdFrag.mainFragment.toggleLoginView();
				return;
			}

		} catch (Exception e) {
		}
		Intent intent = new Intent(thirdFrag.getActivity(), PublicActivity.class);
		thirdFrag.startActivity(intent);
	}

}
