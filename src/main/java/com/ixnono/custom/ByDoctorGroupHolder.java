/*
 * Holds one name TextView and the ByDoctorExpandableAdapter passed at construction.
 */
package com.ixnono.custom;

import android.widget.TextView;

class ByDoctorGroupHolder {
	final ByDoctorExpandableAdapter adapter;
	ByDoctorGroupHolder(ByDoctorExpandableAdapter adapter)
	{
		this.adapter=adapter;
	}
	public TextView nameView;
}
