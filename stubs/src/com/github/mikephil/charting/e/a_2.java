/* Stands in for MPAndroidChart 1.x (not served): e.a_2 = ColorTemplate, its colour palettes. */
package com.github.mikephil.charting.e;

public class a_2 {
	/** The VORDIPLOM palette. */
	public static final int[] e = { 0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D };
}
