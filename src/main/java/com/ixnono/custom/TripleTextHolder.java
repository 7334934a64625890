/*
 * Groups title, content and footer TextView fields set by the caller.
 */
package com.ixnono.custom;

import android.widget.TextView;

public class TripleTextHolder {
	public TextView titleView;
	public TextView contentView;
	public TextView footerView;
}
