/*
 * Handles the login broadcast on the home fragment, refreshing the name, the head image, the score
 * cache and then the indicator, total score and weather. Each step sits in its own try block, so
 * one failing step does not stop the later ones.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixnono.activity.R;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PublicScores;
import com.ixnono.entity.UserInfoFactory;

/** 登录后广播，更新昵称、头像和积分显示  */
class HomeLoginReceiver extends BroadcastReceiver {
	final HomePageTestFrag homeFrag;

	HomeLoginReceiver(HomePageTestFrag frag) {
		this.homeFrag = frag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		homeFrag.imageLoader = new ImageLoaderHelper();
		if (homeFrag.getActivity() != null)
			homeFrag.imageLoader.init(homeFrag.getActivity(), R.drawable.head,
					R.drawable.head, R.drawable.head, 1000);
		try {
			Log.e("changeNameTvAfterLogin", "changeNameTvAfterLogin");
			String name = UserInfoFactory.getLocalUserInfo(
					homeFrag.getActivity()).getName();
			homeFrag.myNameText.setText(name);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		try {
			homeFrag.imageLoader.displayImage(
					UserInfoFactory.getLocalUserInfo(homeFrag.getActivity())
							.getHeadImg(), homeFrag.userHead);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		try {
			// When the login state is "isLogin" but the stored name is null or empty, this
			// overwrites the name set above with "已登录" so the text is not blank.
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
		// get local data
		try {
			PublicScores cache = LoginInfo.getPublicScores(
					homeFrag.getActivity());
			// The cached PublicScores is kept only if its account matches the current account; a
			// missing cache, a null account or another user's scores is replaced by a new
			// PublicScores, saved and read back so scores holds the stored copy.
			if (cache == null || cache.getAccount() == null || !cache.getAccount().equals(LoginInfo.getACCOUNT(homeFrag.getActivity()))) {
				LoginInfo.setPublicScores(new PublicScores(),
						homeFrag.getActivity());
				homeFrag.scores = LoginInfo
						.getPublicScores(homeFrag.getActivity());
			} else {
				homeFrag.scores = cache;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// These three calls share one try block and run after scores is set; if one throws,
			// the calls after it are skipped.
			homeFrag.updateIndicatorView();
			homeFrag.showTotalScore();
			homeFrag.loadWeather();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
