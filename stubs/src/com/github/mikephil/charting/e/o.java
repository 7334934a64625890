/* Stands in for MPAndroidChart 1.x (not served): e.o = XLabels, text colour b(int) and font. */
package com.github.mikephil.charting.e;

import android.graphics.Typeface;

public class o {
	private int textColor = 0xFF000000;
	private Typeface typeface;

	public void b(int color) {
		textColor = color;
	}

	public void a(Typeface typeface) {
		this.typeface = typeface;
	}

	public int getTextColor() {
		return textColor;
	}

	public Typeface getTypeface() {
		return typeface;
	}
}
