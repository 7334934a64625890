/*
 * Caches the chart and the text and layout views that LineChartAdapter rebinds for its card.
 */
package com.ixnono.custom;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

class LineChartHolder {
  LineChart chart;
  TextView scoreView;
  //折线图标题
  TextView titleView;
  TextView descView;
  LinearLayout descLayout;
}
