/*
 * On a broadcast, shows the locally stored user name and head image on the home fragment, without
 * checking login state first.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnono.entity.UserInfoFactory;

class UserProfileReceiver extends BroadcastReceiver {
    final HomePageFragment fragment;

    UserProfileReceiver(final HomePageFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        // 收到广播后刷新用户名和头像
        try {

            // A null name skips both updates, so the head image is refreshed only alongside the
            // name.
            if (UserInfoFactory.getLocalUserInfo(fragment.getActivity()).getName() != null) {
                fragment.areaNameText.setText(UserInfoFactory.getLocalUserInfo(fragment.getActivity()).getName());
                fragment.imageLoader.displayImage(UserInfoFactory.getLocalUserInfo(fragment.getActivity()).getHeadImg(), fragment.userHeadImage, fragment.headOptions, fragment.userInfoHolder);

            }


        } catch (Exception ex) {
            // Any failure, such as a detached fragment, is logged and the views are left
            // unchanged.
            ex.printStackTrace();
        }
    }
}
