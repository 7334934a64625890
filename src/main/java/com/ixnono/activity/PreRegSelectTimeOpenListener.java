/*
 * Opens the time selection screen, passing the pre-registration activity's areaId as the "areaId"
 * extra. The current activity is not finished, so back returns here.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class PreRegSelectTimeOpenListener implements View.OnClickListener {


    PreRegSelectTimeOpenListener(PreRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    final PreRegistrationActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectTimeActivity.class);
        intent.putExtra("areaId", activity.areaId);
        activity.startActivity(intent);
    }
}
