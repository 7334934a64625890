/*
 * Back button handler for pre-registration. It goes through onBackPressed rather than finish, then
 * sets the slide_in/slide_out transition.
 */
package com.ixnono.activity;

import android.view.View;

class PreRegBackClickListener implements View.OnClickListener {


    PreRegBackClickListener(PreRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    final PreRegistrationActivity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
