/*
 * Holds a waterfall row's image and time views and is stored as the row view's tag.
 */
package com.ixnono.activity;

import android.widget.TextView;

import com.ixnono.mwaterfall.ScaleImageView;

class ViewHolder {
	final WaterFallAdapter adapter;
	ScaleImageView picture;
	TextView time;

	ViewHolder(WaterFallAdapter adapter) {
		this.adapter = adapter;
	}

}
