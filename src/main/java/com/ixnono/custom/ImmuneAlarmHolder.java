/*
 * Caches a row's date and vaccine text views for ImmuneAlarmAdapter.
 */
package com.ixnono.custom;

import android.widget.TextView;

public class ImmuneAlarmHolder {
	public TextView dateText;
	public TextView vaccineText;
}
