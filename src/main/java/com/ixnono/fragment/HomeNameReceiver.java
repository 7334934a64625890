/*
 * Sets the home fragment's name text from the locally stored user info when its broadcast arrives;
 * any exception is printed and the text stays unchanged.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnono.entity.UserInfoFactory;

class HomeNameReceiver extends BroadcastReceiver {
	final HomePageTestFrag homeFrag;

	HomeNameReceiver(HomePageTestFrag frag) {
		this.homeFrag = frag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		try {			
			String name = UserInfoFactory.getLocalUserInfo(
					homeFrag.getActivity()).getName();
			homeFrag.myNameText.setText(name);
		} catch (Exception exception) {
			exception.printStackTrace();
		}			
	}
}
