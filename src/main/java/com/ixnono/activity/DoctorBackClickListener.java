/*
 * Back button handler for the doctor list screen: it finishes the activity and then plays the
 * slide_in/slide_out exit transition.
 */
package com.ixnono.activity;

import android.view.View;

class DoctorBackClickListener implements View.OnClickListener {


    DoctorBackClickListener(PreregistrationByDorctorActivity activity) {
        super();
        this.activity = activity;
    }

    final PreregistrationByDorctorActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
