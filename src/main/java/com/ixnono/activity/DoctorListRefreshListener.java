/*
 * Refresh button handler that simply asks the doctor list activity to issue its doctor request
 * again.
 */
package com.ixnono.activity;

import android.view.View;

class DoctorListRefreshListener implements View.OnClickListener {


    DoctorListRefreshListener(PreregistrationByDorctorActivity activity) {
        super();
        this.activity = activity;
    }

    final PreregistrationByDorctorActivity activity;

    @Override
    public void onClick(View v) {
        activity.requestDoctors();
    }
}
