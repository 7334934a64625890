/*
 * Holds title, description and medal icon views with the MedalListAdapter passed to its
 * constructor.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

class MedalListHolder{   
    final MedalListAdapter adapter;
    MedalListHolder(MedalListAdapter adapter){
    	this.adapter = adapter;
    }
    public TextView titleView;
    public TextView descView;
	public ImageView medalIcon;
}
