/*
 * Makes the second tab act like the date button by giving it its clicked background and then
 * triggering its click listener through performClick.
 */
package com.ixnono.activity;

import android.view.View;

class PreRegSecondTabClickListener implements View.OnClickListener {


    PreRegSecondTabClickListener(PreRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    final PreRegistrationActivity activity;

    @Override
    public void onClick(View v) {
        activity.dateButton.setBackgroundResource(R.drawable.sjck_click);
        activity.dateButton.performClick();
    }
}
