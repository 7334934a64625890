/*
 * Opens PersonalBasicActivity on tap, sending the user to the login view instead when a main
 * fragment exists and the stored login state is not "isLogin".
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.PersonalBasicActivity;
import com.ixnono.entity.LoginInfo;

/**
 * 第三个页面点击监听
 */
class PersonalInfoClickListener  implements View.OnClickListener {
    final ThirdPageModFragment fragment;

    PersonalInfoClickListener(final ThirdPageModFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // If the login check throws, the error is ignored and the profile page opens; with no main
        // fragment the check is skipped entirely.
        try {
            if(fragment.mainFragment != null) {
                if (!LoginInfo.getLOGINSTATE(fragment.getActivity()).equals("isLogin")) {
                    fragment.mainFragment.toggleLoginView();
                    return;
                }
            }
        } catch (Exception e) {
        }
        Intent intent1 = new Intent(fragment.getActivity(), PersonalBasicActivity.class);
        fragment.startActivity(intent1);
    }
}
