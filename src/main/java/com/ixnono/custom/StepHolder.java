/*
 * Caches StepListAdapter row views: step text, head and bottom markers, mode icon.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.TextView;

public class StepHolder {

	public TextView detailView;
	public ImageView headPoint;
	public ImageView bottomPoint;
	public ImageView leftImage;
}
