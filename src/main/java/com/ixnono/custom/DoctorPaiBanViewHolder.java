/*
 * Caches one schedule row's views for DorctorPaiBanAdapter; the adapter is fixed at construction,
 * and the public view fields are filled from outside.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

//说明：DorctorPaiBanAdapter中一行排班的viewholder，成员均是UI组件
class DoctorPaiBanViewHolder {
	public TextView hbPaiBanText, priceText, registerNoText, resCountText, yuyueText, yuyueYearText, yuyueMonthText;
	public ImageView leftImage, timeImage, headPoint;
	final DorctorPaiBanAdapter adapter;

	DoctorPaiBanViewHolder(DorctorPaiBanAdapter adapter) {
		this.adapter = adapter;
	}
}
