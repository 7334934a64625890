/*
 * Holds the title, subtitle and detail TextViews of one row, plus the adapter that created the
 * holder.
 */
package com.ixnono.custom;

import android.widget.TextView;

class DoctorListViewHolder {
	final EvaluateForAllDoctorsListAdapter adapter;
	public TextView titleText, subtitleText, detailText;

	DoctorListViewHolder(EvaluateForAllDoctorsListAdapter adapter) {   
        this.adapter = adapter;   
   }
}
