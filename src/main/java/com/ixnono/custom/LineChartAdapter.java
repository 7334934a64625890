/*
 * getCount reports one item, and getView inflates list_item_linechart, caches its views in a
 * LineChartHolder tag and rebinds them on each call. The position picks the title, score,
 * description and background, and the base adapter supplies the chart data; when chartData is null
 * the legend and label styling is skipped.
 */
package com.ixnono.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnono.activity.R;

import java.util.List;

/**
 * Shows one line chart card built from the base adapter's chartData, values and labels.
 */
public class LineChartAdapter extends BaseDataAdapter {
	
	  private int[] chartColors={Color.rgb(137, 230, 81),Color.rgb(240, 240, 30),Color.rgb(89, 199, 250),
	    Color.rgb(250, 104, 104)
    };
  private String[] chartTitles={"膳食图表","心情图表","运动图表","状态图表","天气图表"} ;
  private int[] backgrounds={R.drawable.test_1,R.drawable.test2,R.drawable.test3,R.drawable.test4,R.drawable.test5};
	private Typeface typeface;

	/**
	 * Hands the data, scores and labels to the base adapter and loads the OpenSans typeface from
	 * assets once so each getView reuses it; the font must exist in assets or createFromAsset
	 * throws.
	 */
	public LineChartAdapter(com.github.mikephil.charting.a.j allData,Context context,List<Integer> values,List<String> labels) {
		super(allData,values,labels);
	  typeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
	}

	@Override
	public int getCount() {
		// Always one card, so a caller that respects the count asks getView only for position 0.
		return 1;
	}

	@Override
	public View getView(int position, View view, Context context) {
		LineChartHolder holder;
		if (view == null) {
			holder=new LineChartHolder();
      LayoutInflater inflater = LayoutInflater.from(context);
      view = inflater.inflate(R.layout.list_item_linechart, null);
      holder.chart=(LineChart) view.findViewById(R.id.chart);
      holder.scoreView=(TextView)view.findViewById(R.id.score_tv);
      holder.titleView=(TextView)view.findViewById(R.id.title_tv);
      holder.descView=(TextView)view.findViewById(R.id.heath_desc_tv);
      holder.descLayout=(LinearLayout)view.findViewById(R.id.descContenLayout);
      view.setTag(holder);
		} else {
			holder=(LineChartHolder)view.getTag();
		}

      holder.chart.setStartAtZero(true);
      holder.chart.setDrawYValues(false);
      holder.chart.setDrawBorder(false);

      // The score is read at the card's position, so a non-empty values list must have an entry at
      // that index.
      if(!values.isEmpty()) {
        int value = values.get(position);
        holder.scoreView.setText("平均分:"+value);
      }
      // Descriptions are optional: an empty labels list hides the whole description layout instead
      // of showing blank text.
      if(!labels.isEmpty()) {
        String labelValue = labels.get(position);
        holder.descView.setText(labelValue);
        holder.descLayout.setVisibility(View.VISIBLE);
      }
      else{
        holder.descLayout.setVisibility(View.GONE);
      }

      // no description text
      holder.chart.setDescription("");

      // chartTitles has five entries, so the position must be 0 to 4 or this throws
      // ArrayIndexOutOfBoundsException.
      holder.titleView.setText(chartTitles[position]);
      holder.chart.setNoDataTextDescription("请重新查询");
      holder.chart.setNoDataText("没有数据!");

      holder. chart.setDrawVerticalGrid(false);

      holder.chart.setDrawGridBackground(false);
      holder.chart.setGridColor(0x70FFFFFF);
      holder.chart.setGridWidth(1.25f);

      holder.chart.setTouchEnabled(false);

      // enable scaling and dragging
      holder.chart.setDragEnabled(true);
      holder.chart.setScaleEnabled(true);
      holder.chart.setPinchZoom(true);
    
      // The modulo wraps the background choice, so position 7 picks backgrounds[2].
      view.findViewById(R.id.contentLayout).setBackgroundResource(backgrounds[position%backgrounds.length]);
      holder.chart.setValueTypeface(typeface);
      
      holder.chart. a(0f, 100f, true);

      // set data
     if(chartData!=null) {
			// chartData must be of the cast type here, or a ClassCastException is thrown before any
			// legend or label setup.
			holder.chart.setData((com.github.mikephil.charting.a.m) chartData);

			// get the legend
			com.github.mikephil.charting.e.e l = holder.chart.getLegend();

			// modify the legend ...
			l.a(com.github.mikephil.charting.e.f.CIRCLE);
			l.a(6f);
			l.a(Color.WHITE);
			l.a(typeface);

			com.github.mikephil.charting.e.q yl = holder.chart.getYLabels();
			yl.b(Color.WHITE);
			yl.a(typeface);
			yl.c(5);


			com.github.mikephil.charting.e.o xl = holder.chart.getXLabels();
			xl.b(Color.WHITE);
			xl.a(typeface);

			holder.chart.a(2500);
		} else {
				holder.chart.x();
			}

		return view;
	}






}
