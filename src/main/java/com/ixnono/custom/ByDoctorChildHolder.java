/*
 * Bundles title, summary, icon and progress-bar view fields with the ByDoctorExpandableAdapter
 * passed to its constructor.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ByDoctorChildHolder {
	final ByDoctorExpandableAdapter adapter;
	ByDoctorChildHolder(ByDoctorExpandableAdapter adapter)
	{
		this.adapter=adapter;
	}
	public TextView titleView;
	public TextView summaryView;
	public ImageView iconView;
	public ProgressBar progressBar; 
}
