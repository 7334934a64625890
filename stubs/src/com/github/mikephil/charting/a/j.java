/*
 * Stands in for MPAndroidChart 1.x (not served), under the shrunk names its callers use:
 * a.j = ChartData, the base of a chart's data: the x labels and the data sets.
 */
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class j {
	protected final ArrayList<String> xVals;
	protected final ArrayList<n> dataSets;

	public j(ArrayList<String> xVals, ArrayList<n> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public ArrayList<String> getXVals() {
		return xVals;
	}

	public ArrayList<n> getDataSets() {
		return dataSets;
	}
}
