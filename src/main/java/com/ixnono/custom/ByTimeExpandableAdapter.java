/*
 * Two-level list for booking by time: each PaiBanByTimeInfo is a group row showing its department
 * name, and its doctor list supplies the child rows. A group with no doctors still reports one
 * child. For that child getChild returns null, getChildView draws a notice without an icon, and
 * isChildSelectable returns false, so these methods must change together. Row holders are kept in
 * each view's tag, and the text is reset on every bind.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.DoctorPaibanInfo;
import com.ixnono.entity.PaiBanByTimeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时间预约：一级为科室，二级为该科室当天有排班的医生
 */
public class ByTimeExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<PaiBanByTimeInfo> paibanList = new ArrayList<PaiBanByTimeInfo>();

	public ByTimeExpandableAdapter(Context context) {
		this.context = context;
	}

	public void setPaibanList(List<PaiBanByTimeInfo> paibanList) {
		// Keeps the caller's list, not a copy; a null list makes getGroupCount throw.
		this.paibanList = paibanList;
		notifyDataSetChanged();
	}

	public List<PaiBanByTimeInfo> getGroupList() {
		return paibanList;
	}

	@Override
	public int getGroupCount() {
		return paibanList.size();
	}

	/**
	 * 没有排班的科室也占一行，用来显示提示
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		int size = paibanList.get(groupPosition).getDoctorList().size();
		// Example: 3 doctors give 3 children, and no doctors give 1 placeholder child; a null
		// doctor list throws here.
		return size > 0 ? size : 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return paibanList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		List<DoctorPaibanInfo> doctors = paibanList.get(groupPosition).getDoctorList();
		// For the placeholder child this returns null instead of calling get(0) on an empty list,
		// which would throw.
		return doctors.size() > 0 ? doctors.get(childPosition) : null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are just positions, so they change whenever the list does.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ByTimeGroupHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bytime_group_item, null);
			holder = new ByTimeGroupHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.bytime_group_name);
			convertView.setTag(holder);
		} else {
			holder = (ByTimeGroupHolder) convertView.getTag();
		}
		holder.nameView.setText(paibanList.get(groupPosition).getDeptName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ByTimeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bytime_child_item, null);
			holder = new ByTimeViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.bytime_child_title);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.bytime_child_icon);
			convertView.setTag(holder);
		} else {
			holder = (ByTimeViewHolder) convertView.getTag();
		}
		DoctorPaibanInfo doctor = (DoctorPaibanInfo) getChild(groupPosition, childPosition);
		if (doctor == null) {
			holder.titleText.setText("很抱歉，该科室没有排班");
			holder.iconImage.setVisibility(View.GONE);
		} else {
			// 空的HBTime表示白天
			String time = doctor.getHBTime() == null || doctor.getHBTime().equals("") ? "白天" : doctor.getHBTime();
			// Example: doctor X with an HBTime that is null or empty shows X, then three spaces,
			// then 白天.
			holder.titleText.setText(doctor.getDoctor() + "   " + time);
			holder.iconImage.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Only real doctor rows can be picked; the placeholder row cannot.
		return getChild(groupPosition, childPosition) != null;
	}
}
