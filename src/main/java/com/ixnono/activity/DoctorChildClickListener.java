/*
 * Opens the doctor introduction screen when a child row of the host's expandable list is tapped.
 * The tapped doctor is looked up in the adapter's group list by group position and child position.
 * The intent carries the doctor's id, the whole schedule entry and the host's area id as extras.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixnono.entity.DoctorPaibanInfo;
import com.ixnono.entity.PaiBanByTimeInfo;

/**
 * 对二级ExpandableListView-----子项点击事件
 * 
 */
class DoctorChildClickListener implements ExpandableListView.OnChildClickListener {
	final ByTimeDoctorActivityMod activity;

	DoctorChildClickListener(ByTimeDoctorActivityMod doctoractivity) {
		this.activity=doctoractivity;
	}

	@Override
	public boolean onChildClick(ExpandableListView v, View clickView,
			int groupPosition, int childPosition, long arg4) {
		Intent intent=new Intent(activity, DorctorIntroActivity.class);
    	// Each group is a PaiBanByTimeInfo whose doctor list holds DoctorPaibanInfo items. A
    	// position outside either list throws before any intent is sent.
    	String id=((DoctorPaibanInfo) ((PaiBanByTimeInfo) activity.doctorAdapter.getGroupList().get(groupPosition)).getDoctorList().get(childPosition)).getDoctorId();
    	DoctorPaibanInfo panbanInfo=(DoctorPaibanInfo) ((PaiBanByTimeInfo) activity.doctorAdapter.getGroupList().get(groupPosition)).getDoctorList().get(childPosition);
    	intent.putExtra("doctorIdByTime",id);
    	intent.putExtra("panbanInfo",panbanInfo);
    	intent.putExtra("areaId",activity.areaId);
    	activity.startActivity(intent);
		// Returning false reports the click as not consumed by this listener.
		return false;
	}
}
