/*
 * Closes the record list screen when its back button is clicked, and plays the slide animations
 * instead of the default exit transition.
 */
package com.ixnono.record;

import android.view.View;

import com.ixnono.activity.R;

class BackClickListener implements View.OnClickListener{
    final TreatRecordActivityMod activity;

    BackClickListener(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // The transition is set right after finish so that it applies to this exit.
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
