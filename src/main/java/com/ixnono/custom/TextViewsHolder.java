/*
 * Groups three TextView fields for a caller to fill and reuse.
 */
package com.ixnono.custom;

import android.widget.TextView;

public class TextViewsHolder {
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
}
