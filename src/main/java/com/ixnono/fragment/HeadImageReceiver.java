/*
 * On a broadcast, reloads the home fragment's user head image from the locally stored user info,
 * and logs any failure instead of throwing.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnono.entity.UserInfoFactory;

class HeadImageReceiver extends BroadcastReceiver {
    final HomePageFragment fragment;

    HeadImageReceiver(final HomePageFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            fragment.imageLoader.displayImage(UserInfoFactory.getLocalUserInfo(fragment.getActivity()).getHeadImg(), fragment.userHeadImage, fragment.headOptions, fragment.userInfoHolder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
