/* Stands in for MPAndroidChart 1.x (not served): e.e = Legend, its form, size, text colour, font. */
package com.github.mikephil.charting.e;

import android.graphics.Typeface;

public class e {
	private f form = f.SQUARE;
	private float formSize = 8f;
	private int textColor = 0xFF000000;
	private Typeface typeface;

	public void a(f form) {
		this.form = form;
	}

	public void a(float size) {
		formSize = size;
	}

	public void a(int color) {
		textColor = color;
	}

	public void a(Typeface typeface) {
		this.typeface = typeface;
	}

	public f getForm() {
		return form;
	}

	public float getFormSize() {
		return formSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public Typeface getTypeface() {
		return typeface;
	}
}
