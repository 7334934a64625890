/*
 * A retry handler for MedalActivity: each click calls loadMedals to request the medal list.
 */
package com.ixnono.activity;

import android.view.View;

class MedalReloadClickListener implements View.OnClickListener {
    private final MedalActivity activity;

    MedalReloadClickListener(MedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMedals();
    }
}
