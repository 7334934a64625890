/*
 * Stands in for MPAndroidChart 1.x (not served): a.n = LineDataSet, the entries of one line, its
 * label, line width b(float), circle size a(float), colour a(int), circle colour d(int) and
 * highlight colour g(int).
 */
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class n {
	private final ArrayList<l> entries;
	private final String label;
	private float lineWidth = 1f;
	private float circleSize = 3f;
	private int color = 0xFF8CEAFF;
	private int circleColor = 0xFF8CEAFF;
	private int highLightColor = 0xFFFFBB73;

	public n(ArrayList<l> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public void b(float width) {
		lineWidth = width;
	}

	public void a(float size) {
		circleSize = size;
	}

	public void a(int color) {
		this.color = color;
	}

	public void d(int color) {
		circleColor = color;
	}

	public void g(int color) {
		highLightColor = color;
	}

	public ArrayList<l> getEntries() {
		return entries;
	}

	public String getLabel() {
		return label;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public float getCircleSize() {
		return circleSize;
	}

	public int getColor() {
		return color;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public int getHighLightColor() {
		return highLightColor;
	}
}
