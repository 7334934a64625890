/* Stands in for MPAndroidChart 1.x (not served): e.q = YLabels, text colour b(int), font, count c(int). */
package com.github.mikephil.charting.e;

import android.graphics.Typeface;

public class q {
	private int textColor = 0xFF000000;
	private Typeface typeface;
	private int labelCount = 6;

	public void b(int color) {
		textColor = color;
	}

	public void a(Typeface typeface) {
		this.typeface = typeface;
	}

	public void c(int count) {
		labelCount = count;
	}

	public int getTextColor() {
		return textColor;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public int getLabelCount() {
		return labelCount;
	}
}
