/*
 * Holds a medal image and name view with the MedalGridAdapter passed to its constructor.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

class MedalGridHolder {   
    final MedalGridAdapter adapter;
    MedalGridHolder(MedalGridAdapter adapter){
    	this.adapter = adapter;
    }
    public ImageView medalImage;
    public TextView medalName;
}
