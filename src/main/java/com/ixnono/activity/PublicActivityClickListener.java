/*
 * Click handler that opens whatever the activity's target field holds at click time, not at the
 * time the listener was built.
 */
package com.ixnono.activity;

import android.view.View;

class PublicActivityClickListener implements View.OnClickListener {

    PublicActivityClickListener(PublicActivity activity) {
        super();
        this.activity = activity;
    }

    final PublicActivity activity;

    @Override
    public void onClick(View v) {
        activity.openTarget(activity.target);
    }
}
