/*
 * Handles the head-change broadcast by rebuilding the main fragment's image displayer and showing
 * the stored head image in userHead.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixnono.activity.R;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;

/** 修改头像后广播，更新头像 */
class MainHeadReceiver extends BroadcastReceiver {
	final MainFragment mainFrag;

	MainHeadReceiver(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This empty UserInfo is replaced by the stored one inside the try block, and nothing
		// after a failure reads it.
		UserInfo info = new UserInfo();
		mainFrag.imageDisplayer = new ImageLoaderHelper();
		if (mainFrag.getActivity() != null) {
			mainFrag.imageDisplayer.init(mainFrag.getActivity(),
					R.drawable.head, R.drawable.head, R.drawable.head,
					1000);
		}
		try {
			info = UserInfoFactory.getLocalUserInfo(mainFrag.getActivity());

			mainFrag.imageDisplayer.displayImage(
					info.getHeadImg(), mainFrag.userHead);
			Log.e("MainchangeUserHead", "changeUserHead"+info.getHeadImg());
		} catch (Exception e2) {
			e2.printStackTrace();
			Log.e("e.printStackTrace();","changeUserHeade.printStackTrace();");
		}
	}
}
