/*
 * Handles the head-change broadcast by rebuilding the home fragment's image loader and showing the
 * locally stored head image in its userHead view.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixnono.activity.R;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.UserInfoFactory;

/** 修改头像后广播，更新头像 */
class HomeHeadReceiver extends BroadcastReceiver {
	final HomePageTestFrag homeFrag;

	HomeHeadReceiver(HomePageTestFrag frag) {
		this.homeFrag = frag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A new loader replaces the old one on every broadcast; init runs only while the fragment
		// is attached, with R.drawable.head for all three placeholders.
		homeFrag.imageLoader = new ImageLoaderHelper();
		if (homeFrag.getActivity() != null)
			homeFrag.imageLoader.init(homeFrag.getActivity(),
					R.drawable.head, R.drawable.head, R.drawable.head,
					1000);
		// Any exception here is printed and the head view keeps its old image.
		try {
			Log.e("HomenchangeUserHead", "changeUserHead"+UserInfoFactory
					.getLocalUserInfo(homeFrag.getActivity()).getHeadImg());
			homeFrag.imageLoader.displayImage(
					UserInfoFactory.getLocalUserInfo(homeFrag.getActivity())
							.getHeadImg(), homeFrag.userHead);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
