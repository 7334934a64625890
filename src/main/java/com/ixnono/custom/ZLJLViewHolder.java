/*
 * Caches one row's views for ZLJLAdapter: doctor, illness, time, and three department texts with
 * three layouts; the adapter is fixed at construction.
 */
package com.ixnono.custom;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches zljl_item_mod_layout row views for ZLJLAdapter.
 */
class ZLJLViewHolder {
	final ZLJLAdapter adapter;
	TextView docNameText;
	TextView illnessText;
	TextView deptText1;
	TextView deptText2;
	TextView deptText3;
	TextView timeText;
	LinearLayout layout1;
	LinearLayout layout2;
	LinearLayout layout3;

	ZLJLViewHolder(ZLJLAdapter adapter) {
		this.adapter = adapter;
	}
}
