/*
 * Handles the account-change broadcast, rebuilding the main fragment's image displayer, putting
 * the stored account into accountInput, and refreshing the name text and head image from local
 * user info.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnono.activity.R;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfoFactory;

/** 修改账号的广播接收器  */
class MainAccountReceiver extends BroadcastReceiver {
	final MainFragment mainFrag;

	MainAccountReceiver(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A new displayer is created on every broadcast; init runs only while the fragment is
		// attached.
		mainFrag.imageDisplayer = new ImageLoaderHelper();
		if (mainFrag.getActivity() != null)
			mainFrag.imageDisplayer.init(mainFrag.getActivity(),
					R.drawable.head, R.drawable.head, R.drawable.head,
					1000);
		// This line is outside the try block, so if it throws, the exception leaves onReceive and
		// the name and head updates do not run.
		mainFrag.accountInput.setText(LoginInfo.getACCOUNT(mainFrag
				.getActivity()));
		try {
			mainFrag.nameText
					.setText(UserInfoFactory.getLocalUserInfo(
							mainFrag.getActivity()).getName());
			mainFrag.imageDisplayer.displayImage(
					UserInfoFactory.getLocalUserInfo(mainFrag.getActivity())
							.getHeadImg(), mainFrag.userHead);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
