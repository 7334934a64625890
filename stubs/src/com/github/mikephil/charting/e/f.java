/* Stands in for MPAndroidChart 1.x (not served): e.f = Legend's form of the colour mark. */
package com.github.mikephil.charting.e;

public enum f {
	SQUARE, CIRCLE, LINE
}
