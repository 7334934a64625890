/*
 * Opens the doctor list screen and hands over the current areaId as the "areaId" extra.
 * DoctorItemClickListener uses the same extra name when it forwards the doctor screen's areaId.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class PreRegDoctorListOpenListener implements View.OnClickListener {


    PreRegDoctorListOpenListener(PreRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    final PreRegistrationActivity activity;

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, PreregistrationByDorctorActivity.class);
        intent.putExtra("areaId", activity.areaId);
        activity.startActivity(intent);
    }
}
