/*
 * Holds title, summary, date and icon views, the ImageLoader singleton fetched in the constructor,
 * and the InformationListAdapter passed at construction.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

class InformationListHolder {
	final InformationListAdapter adapter;
	InformationListHolder(InformationListAdapter adapter)
	{
		this.adapter=adapter;
		imageLoader = ImageLoader.getInstance();
	}
	protected ImageLoader imageLoader;
	public TextView titleView;
	public TextView summaryView;
	public TextView dateView;
	public ImageView iconView;
}
