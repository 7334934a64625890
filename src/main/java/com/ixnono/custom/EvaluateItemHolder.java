/*
 * Caches the five TextViews of an evaluation row for view recycling.
 */
package com.ixnono.custom;

import android.widget.TextView;

public class EvaluateItemHolder {
	public TextView doctorNameText;
	public TextView satisfactionText;
	public TextView timeText;
	public TextView evaluateText;
	public TextView evaCheckText;
}
