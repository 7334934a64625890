/*
 * Holds one name TextView and the ByTimeExpandableAdapter passed at construction.
 */
package com.ixnono.custom;

import android.widget.TextView;

class ByTimeGroupHolder {
	final ByTimeExpandableAdapter adapter;
	ByTimeGroupHolder(ByTimeExpandableAdapter adapter)
	{
		this.adapter=adapter;
	}
	public TextView nameView;
}
