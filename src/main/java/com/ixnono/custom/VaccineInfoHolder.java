/*
 * Caches the six text views that VaccineInfoAdapter fills for each record row.
 */
package com.ixnono.custom;

import android.widget.TextView;

public class VaccineInfoHolder {
	public TextView yearMonthView;
	public TextView orgView;
	public TextView batchView;
	public TextView manufacturerView;
	public TextView timeView;
	public TextView policyView;
}
