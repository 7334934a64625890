/*
 * Stands in for MPAndroidChart 1.x's LineChart (not served), with the shrunk names its callers use:
 * a(min, max, invert) fixes the y range, a(ms) animates, x() clears the data. A plain View that
 * keeps its settings and data and draws each data set as a polyline over the y range, or the
 * no-data text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.e.e;
import com.github.mikephil.charting.e.o;
import com.github.mikephil.charting.e.q;

public class LineChart extends View {
	private m data;
	private final e legend = new e();
	private final q yLabels = new q();
	private final o xLabels = new o();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String description = "";
	private String noDataText = "";
	private String noDataTextDescription = "";
	private float yMin = 0f;
	private float yMax = 100f;
	private int gridColor = 0xFFEEEEEE;
	private float gridWidth = 1f;
	private Typeface valueTypeface;
	private int animationMillis;
	private boolean startAtZero, drawYValues = true, drawBorder = true, drawVerticalGrid = true,
			drawGridBackground = true, touchEnabled = true, dragEnabled, scaleEnabled, pinchZoom;

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(m data) {
		this.data = data;
		invalidate();
	}

	public m getData() {
		return data;
	}

	/** Clears the data; the chart shows its no-data text. */
	public void x() {
		data = null;
		invalidate();
	}

	/** Fixes the y axis range. */
	public void a(float min, float max, boolean invert) {
		yMin = min;
		yMax = max;
		invalidate();
	}

	/** Animates the x axis over the given time; here the chart is drawn at once. */
	public void a(int millis) {
		animationMillis = millis;
		invalidate();
	}

	public e getLegend() {
		return legend;
	}

	public q getYLabels() {
		return yLabels;
	}

	public o getXLabels() {
		return xLabels;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setNoDataText(String text) {
		noDataText = text;
	}

	public String getNoDataText() {
		return noDataText;
	}

	public void setNoDataTextDescription(String text) {
		noDataTextDescription = text;
	}

	public void setGridColor(int color) {
		gridColor = color;
	}

	public void setGridWidth(float width) {
		gridWidth = width;
	}

	public void setValueTypeface(Typeface typeface) {
		valueTypeface = typeface;
	}

	public void setStartAtZero(boolean b) {
		startAtZero = b;
	}

	public void setDrawYValues(boolean b) {
		drawYValues = b;
	}

	public void setDrawBorder(boolean b) {
		drawBorder = b;
	}

	public void setDrawVerticalGrid(boolean b) {
		drawVerticalGrid = b;
	}

	public void setDrawGridBackground(boolean b) {
		drawGridBackground = b;
	}

	/**
	 * The touch, drag, scale and pinch-zoom flags are only stored. This View handles no touch
	 * events, whereas the library's chart pans and zooms according to these flags.
	 */
	public void setTouchEnabled(boolean b) {
		touchEnabled = b;
	}

	public void setDragEnabled(boolean b) {
		dragEnabled = b;
	}

	public void setScaleEnabled(boolean b) {
		scaleEnabled = b;
	}

	public void setPinchZoom(boolean b) {
		pinchZoom = b;
	}

	/**
	 * The library's chart also draws the description, the legend, the axis label text, the border,
	 * the grid background and the y values over the points. This onDraw draws none of these, only
	 * the horizontal grid lines and each data set's polyline with circles, though the setters for
	 * them still store their values.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth(), h = getHeight();
		paint.setTypeface(valueTypeface);
		if (data == null) {
			paint.setColor(0xFFFFFFFF);
			paint.setTextSize(24f);
			canvas.drawText(noDataText + " " + noDataTextDescription, 10f, h / 2f, paint);
			return;
		}
		paint.setColor(gridColor);
		paint.setStrokeWidth(gridWidth);
		for (int i = 0; i <= yLabels.getLabelCount(); i++) {
			float y = h - h * i / (float) Math.max(1, yLabels.getLabelCount());
			canvas.drawLine(0, y, w, y, paint);
		}
		int count = Math.max(2, data.getXVals().size());
		for (n set : data.getDataSets()) {
			paint.setColor(set.getColor());
			paint.setStrokeWidth(set.getLineWidth());
			float px = -1, py = -1;
			for (l entry : set.getEntries()) {
				float x = w * entry.getXIndex() / (float) (count - 1);
				float y = h - h * (entry.getVal() - yMin) / (yMax - yMin);
				if (px >= 0) {
					canvas.drawLine(px, py, x, y, paint);
				}
				canvas.drawCircle(x, y, set.getCircleSize(), paint);
				px = x;
				py = y;
			}
		}
	}
}
