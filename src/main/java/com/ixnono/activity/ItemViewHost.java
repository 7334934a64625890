/*
 * Host contract that supplies a layout inflater and a way to add a view at a given position.
 */
package com.ixnono.activity;

import android.view.LayoutInflater;
import android.view.View;

public interface ItemViewHost {
	LayoutInflater getLayoutInflater();

	void addView(int position,View view);

}
