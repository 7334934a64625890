/*
 * Opens the doctor introduction screen for the tapped row, passing that doctor's id under
 * "doctorIdByDoctor" and the activity's areaId under "areaId".
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnono.entity.DoctorInfo;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
    DoctorItemClickListener(PreregistrationByDorctorActivity activity) {
        super();
        this.activity = activity;
    }

    final PreregistrationByDorctorActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast assumes every element of the adapter's list is a DoctorInfo, and position must
        // lie within that list's bounds.
        String doctorId = ((DoctorInfo) activity.doctorAdapter.getDoctorList().get(position)).getDoctorId();
        Intent intent = new Intent(activity, DorctorIntroActivity.class);
        intent.putExtra("doctorIdByDoctor", doctorId);
        intent.putExtra("areaId", activity.areaId);
        activity.startActivity(intent);
    }
}
