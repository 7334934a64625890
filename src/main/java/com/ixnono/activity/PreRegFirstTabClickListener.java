/*
 * Makes the first tab act like the doctor button: it switches that button to its clicked
 * background and fires the button's click listener programmatically.
 */
package com.ixnono.activity;

import android.view.View;

class PreRegFirstTabClickListener implements View.OnClickListener {


    PreRegFirstTabClickListener(PreRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    final PreRegistrationActivity activity;

    @Override
    public void onClick(View v) {
        activity.doctorButton.setBackgroundResource(R.drawable.ysck_click);
        activity.doctorButton.performClick();
    }
}
