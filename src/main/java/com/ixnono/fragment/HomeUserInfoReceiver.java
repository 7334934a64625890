/*
 * Handles the user-info broadcast on the home fragment, refreshing the name, the head image and
 * the score indicator from local storage, each in its own try block. Unlike the login receiver, it
 * reuses the existing imageLoader and always resets the scores.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PublicScores;
import com.ixnono.entity.UserInfoFactory;

/** 修改信息后广播，更新昵称、头像 */
class HomeUserInfoReceiver extends BroadcastReceiver {
	final HomePageTestFrag homeFrag;

	HomeUserInfoReceiver(HomePageTestFrag frag) {
		this.homeFrag = frag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("AfterUserchangeInfo", "AfterUserchangeInfo");
		try {
			String name = UserInfoFactory.getLocalUserInfo(
					homeFrag.getActivity()).getName();
			homeFrag.myNameText.setText(name);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		try {
			// This uses the imageLoader already on the fragment; if none has been set, the call
			// throws and the error is only printed.
			homeFrag.imageLoader.displayImage(
					UserInfoFactory.getLocalUserInfo(homeFrag.getActivity())
							.getHeadImg(), homeFrag.userHead);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		try {
			// If the user is logged in with a null or empty name, "已登录" replaces the blank name.
			if (homeFrag.getActivity() != null && LoginInfo.getLOGINSTATE(
					homeFrag.getActivity()).equals("isLogin")
					&& (UserInfoFactory.getLocalUserInfo(homeFrag.getActivity())
							.getName() == null || UserInfoFactory
							.getLocalUserInfo(homeFrag.getActivity())
							.getName().equals(""))) {
				homeFrag.myNameText.setText("已登录");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Scores are reset to a new PublicScores without any account check, then read back
			// from storage before the indicator is redrawn.
			LoginInfo.setPublicScores(new PublicScores(), homeFrag.getActivity());
			homeFrag.scores = LoginInfo
					.getPublicScores(homeFrag.getActivity());
			homeFrag.updateIndicatorView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
