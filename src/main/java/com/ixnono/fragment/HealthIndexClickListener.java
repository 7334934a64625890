/*
 * Opens JkzbActivity when tapped, unless the fragment has a main fragment and the stored login
 * state is not "isLogin"; in that case it toggles the login view instead.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.JkzbActivity;
import com.ixnono.entity.LoginInfo;

class HealthIndexClickListener implements View.OnClickListener {
    final ThirdPageModFragment fragment;

    HealthIndexClickListener(final ThirdPageModFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Any exception during the login check is swallowed and the activity is opened anyway;
        // with no main fragment, no login check is made.
        try {
            if(fragment.mainFragment != null) {
                if (!LoginInfo.getLOGINSTATE(fragment.getActivity()).equals("isLogin")) {
                    fragment.mainFragment.toggleLoginView();
                    return;
                }
            }
        } catch (Exception e) {
        }
        Intent intent1 = new Intent(fragment.getActivity(), JkzbActivity.class);
        fragment.startActivity(intent1);
    }
}
