/*
 * Doctor list for booking by doctor, one row per DoctorInfo, with name, department and an avatar
 * loaded by URL. The shown list can be set three ways, each with different ownership:
 * setDoctorList shares the caller's list, replaceDoctors copies it, and clearDoctors swaps in a
 * new empty list. getDoctorList returns whichever list is current.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.DoctorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按医生预约的医生列表：每行显示医生头像、姓名和科室
 */
public class DoctorListAdapter extends BaseAdapter {
	private Context context;
	private List<DoctorInfo> doctors;
	private ImageLoaderHelper imageLoader = new ImageLoaderHelper();

	public DoctorListAdapter(Context context) {
		this.context = context;
		doctors = new ArrayList<DoctorInfo>();
		// The same drawable fills all three image roles; 6 is passed on to ImageLoaderHelper
		// unchanged.
		imageLoader.init(context, R.drawable.head_intro, R.drawable.head_intro, R.drawable.head_intro, 6);
	}

	/**
	 * 设置完整的医生列表（保留传入的列表本身）
	 */
	public void setDoctorList(List<DoctorInfo> doctorList) {
		this.doctors = doctorList;
		notifyDataSetChanged();
	}

	public List<DoctorInfo> getDoctorList() {
		return doctors;
	}

	/**
	 * 清空显示的医生，不改动之前传入的列表
	 */
	public void clearDoctors() {
		// After this, getDoctorList returns the new empty list, not the one passed earlier.
		this.doctors = new ArrayList<DoctorInfo>();
		notifyDataSetChanged();
	}

	/**
	 * 用搜索结果替换显示的医生（复制一份，调用方下次搜索会清空它的列表）
	 */
	public void replaceDoctors(List<DoctorInfo> doctorList) {
		// A null argument throws in the copy, before the shown list changes.
		this.doctors = new ArrayList<DoctorInfo>(doctorList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.doctorlist_item, null);
			holder = new DoctorViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.doctornametv);
			holder.deptText = (TextView) convertView.findViewById(R.id.depnametv);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.doctorheadimgiv);
			convertView.setTag(holder);
		} else {
			holder = (DoctorViewHolder) convertView.getTag();
		}
		// Every field is set on each call, so a reused row never keeps another doctor's data.
		DoctorInfo doctor = doctors.get(position);
		holder.nameText.setText(doctor.getDoctorName());
		holder.deptText.setText(doctor.getDeptName());
		imageLoader.displayImage(doctor.getDoctorImg(), holder.avatarImage);
		return convertView;
	}
}
