/*
 * Closes the record detail screen when its back button is clicked, and plays the same slide
 * animations as the list screen.
 */
package com.ixnono.record;

import android.view.View;

import com.ixnono.activity.R;

class DetailBackClickListener implements View.OnClickListener{
    final TreatRecordDetailModActivity activity;

    DetailBackClickListener(TreatRecordDetailModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
        // The transition has to follow finish so that it replaces the default exit animation.
        activity.overridePendingTransition(
                R.anim.slide_in, R.anim.slide_out);
    }
}
