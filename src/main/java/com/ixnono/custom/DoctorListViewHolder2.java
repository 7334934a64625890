package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

//将医生列表一行里的UIview组成一个类
class DoctorListViewHolder2 {
	public TextView nameText;
	public TextView deptText;

	public ImageView avatarImage;
	/**
	 * Owning adapter, fixed at construction; the public view fields are filled from outside.
	 */
	final DoctorListAdapter adapter;
	
	DoctorListViewHolder2(DoctorListAdapter adapter) {
		this.adapter=adapter;
	}
}
