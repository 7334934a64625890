/*
 * Holds one row's title text and icon view, plus the ByTimeExpandableAdapter it belongs to, for
 * reuse.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

//说明：ByTimeExpandableAdapter中一行的viewholder，成员均是UI组件
class ByTimeViewHolder {
	public TextView titleText;
	public ImageView iconImage;
	final ByTimeExpandableAdapter adapter;
	
	ByTimeViewHolder(ByTimeExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
