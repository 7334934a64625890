/* Stands in for MPAndroidChart 1.x (not served): a.m = LineData, x labels and line data sets. */
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class m extends j {
	public m(ArrayList<String> xVals, ArrayList<n> dataSets) {
		super(xVals, dataSets);
	}
}
