/*
 * Shows doctors grouped by schedule time in an expandable list so one can be chosen for booking.
 * onCreate injects views with xUtils, sets the header, and reads the area id and the schedule list
 * from the intent. It then hands the list to ByTimeExpandableAdapter and routes child clicks to
 * DoctorChildClickListener.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnono.custom.ByTimeExpandableAdapter;
import com.ixnono.entity.PaiBanByTimeInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ByTimeDoctorActivityMod extends Activity {
	/**
	 * Filled by ViewUtils.inject in onCreate, so setTopTitle must run after injection.
	 */
	@ViewInject(R.id.left_btn1)
	ImageButton backButton;
	private ExpandableListView doctorListView;
	// 数据绑定适配器
	ByTimeExpandableAdapter doctorAdapter;
	private List<PaiBanByTimeInfo> scheduleList = new ArrayList<PaiBanByTimeInfo>();
	/**
	 * Default area id, replaced only when the intent carries an "areaId" extra.
	 */
	String areaId = "1";

	public void setTopTitle(String title) {
		TextView head = (TextView) findViewById(R.id.top_title);
		head.setText(title);
		backButton.setOnClickListener(new ByTimeBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_time_list);
		ViewUtils.inject(this);
		setTopTitle("选择医生预约");
		if (getIntent().getStringExtra("areaId") != null) {
			areaId = getIntent().getStringExtra("areaId");
		}
		// The caller must supply the "list" extra. The cast is unchecked, so the element type is
		// not verified here.
		scheduleList = (List<PaiBanByTimeInfo>) getIntent().getSerializableExtra("list");
		if (scheduleList.size() > 0) {
			Log.e("paiSize", scheduleList.size() + "");
		} else {
			Log.e("paiSize", 0 + "");
		}
		doctorListView = (ExpandableListView) findViewById(R.id.select_doctor_exlist);
		doctorAdapter = new ByTimeExpandableAdapter(this);
		doctorAdapter.setPaibanList(scheduleList);
		// Logs each schedule's doctor count and does not change the data.
		for (PaiBanByTimeInfo pb : scheduleList) {
			Log.e("paiBanSize", pb.getDoctorList().size() + "");
		}
		doctorListView.setAdapter(doctorAdapter);
		doctorListView.setOnChildClickListener(new DoctorChildClickListener(this));
	}
}
