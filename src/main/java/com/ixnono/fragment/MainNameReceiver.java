/*
 * On a name-change broadcast, sets the main fragment's nameText from locally stored user info. The
 * new UserInfo is replaced at once by the stored one, and any exception is printed with the text
 * left unchanged.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;

/** 改姓名的广播接收器  */
class MainNameReceiver extends BroadcastReceiver {
	final MainFragment mainFrag;

	MainNameReceiver(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		UserInfo info;
		try {
			info = new UserInfo();
			info = UserInfoFactory.getLocalUserInfo(mainFrag.getActivity());
			mainFrag.nameText.setText(info.getName());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
