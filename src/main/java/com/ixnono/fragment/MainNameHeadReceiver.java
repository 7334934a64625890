/*
 * Handles the name-and-head broadcast by rebuilding the main fragment's image displayer and
 * refreshing nameText and userHead from stored user info.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnono.activity.R;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;

/** 修改头像姓名后推送 	 */
class MainNameHeadReceiver extends BroadcastReceiver {
	final MainFragment mainFrag;

	MainNameHeadReceiver(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A new displayer is created on every broadcast; init runs only while the fragment is
		// attached.
		mainFrag.imageDisplayer = new ImageLoaderHelper();
		if (mainFrag.getActivity() != null) {
			mainFrag.imageDisplayer.init(mainFrag.getActivity(),
					R.drawable.head, R.drawable.head, R.drawable.head,
					1000);
		}
		UserInfo info = new UserInfo();
		try {
			info = UserInfoFactory.getLocalUserInfo(mainFrag.getActivity());
			// The name is set before the image call, so it updates even if displayImage throws;
			// the later setText writes the same value again.
			mainFrag.nameText.setText(info.getName());
			mainFrag.imageDisplayer.displayImage(
					info.getHeadImg(), mainFrag.userHead);
			mainFrag.nameText.setText(info.getName());
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
