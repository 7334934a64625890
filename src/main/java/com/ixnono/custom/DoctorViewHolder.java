/*
 * Groups one doctor row's name, department and avatar views with the owning DoctorListAdapter.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

//将医生列表一行里的UIview组成一个类
class DoctorViewHolder {
	public TextView nameText;
	public TextView deptText;

	public ImageView avatarImage;
	final DoctorListAdapter adapter;
	
	DoctorViewHolder(DoctorListAdapter adapter) {
		this.adapter=adapter;
	}
}
