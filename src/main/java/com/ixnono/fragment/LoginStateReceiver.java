/*
 * On a broadcast, refreshes the home fragment's displayed name and head image from locally stored
 * user info, but only when some login account is present.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfoFactory;

class LoginStateReceiver extends BroadcastReceiver {
    final HomePageFragment fragment;

    LoginStateReceiver(final HomePageFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        // 已登录时刷新用户名和头像
        try {
            if (fragment.getActivity() != null) {
                // Passes when either the static account or the stored login account is non-empty;
                // for example, a null static account with a stored "abc" still passes.
                if ((MainFragment.account != null || LoginInfo.getLoginAccount(fragment.getActivity()) != null) &&
                        (!TextUtils.isEmpty(MainFragment.account) || !TextUtils.isEmpty(LoginInfo.getLoginAccount(fragment.getActivity()))
                        )) {
                    // Without a stored name, neither the name nor the head image is updated.
                    if (UserInfoFactory.getLocalUserInfo(fragment.getActivity()).getName() != null) {
                        fragment.areaNameText.setText(UserInfoFactory.getLocalUserInfo(fragment.getActivity()).getName());
                        fragment.imageLoader.displayImage(UserInfoFactory.getLocalUserInfo(fragment.getActivity()).getHeadImg(), fragment.userHeadImage, fragment.headOptions, fragment.userInfoHolder);

                    }
                }
            }


        } catch (Exception ex) {
            // Failures are logged and the views keep their previous content.
            ex.printStackTrace();
        }
    }
}
