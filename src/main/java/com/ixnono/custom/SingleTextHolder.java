/*
 * Row holder that caches a single TextView for view recycling.
 */
package com.ixnono.custom;

import android.widget.TextView;

public class SingleTextHolder {
	public TextView textView;
}
