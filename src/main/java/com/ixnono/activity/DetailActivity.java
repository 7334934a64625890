/*
 * Shows route steps and an estimated travel time passed in through the launching Intent. The route
 * list, the travel mode and a duration in seconds are read from the Intent. The steps go into a
 * list adapter, and the duration is converted to hours and minutes. On the first focus the scroll
 * view is moved back to the top.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnono.custom.MyListView;
import com.ixnono.custom.StepListAdapter;

import java.util.ArrayList;

public class DetailActivity extends Activity{
	private StepListAdapter routeAdapter = null;
	private String byWhat = "";
	private ListView routeListView;
	private ArrayList<String> route = new ArrayList<String>();
	private TextView timeText;
	private int hour=0;
	private int min=0;
	private int second=0;
	/**
	 * Set to false after the first focus gain, so later focus changes leave the scroll position
	 * alone.
	 */
	private boolean firstShow = true;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// 第一次获得焦点时滚动到顶部
		if (hasFocus && firstShow) {
			((ScrollView) findViewById(R.id.scroll_lv)).scrollTo(0, 0);
			firstShow = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_detail_step);
		setTopTitle("详情");
		routeListView = (MyListView) findViewById(R.id.step_exlist);
		timeText = (TextView) findViewById(R.id.timetv);
		// The same layout is inflated twice, once as the footer and once as the header.
		View footer = getLayoutInflater().inflate(R.layout.listfooter_layout,
				null);
		View header = getLayoutInflater().inflate(R.layout.listfooter_layout,
				null);
		Intent intent = getIntent();
		route = intent.getStringArrayListExtra("route");
		byWhat = intent.getStringExtra("byWhat");
		second = intent.getIntExtra("second",0)	;
		// Leftover seconds are dropped: 3725 seconds gives 62 minutes, then 1 hour and 62 % 60 = 2
		// minutes.
		min = second/60;
		hour = min/60;
		min = min%60;
		timeText.setText("预计到达时间"+hour+"时"+min+"分");
		routeAdapter = new StepListAdapter(this, route, byWhat);
		// The header and footer are added before setAdapter.
		routeListView.addFooterView(footer);
		routeListView.addHeaderView(header);
		routeListView.setAdapter(routeAdapter);
	}

	public void setTopTitle(String title) {
		TextView top = (TextView) findViewById(R.id.top_title);
		top.setText(title);
		ImageButton lb = (ImageButton) findViewById(R.id.left_btn1);
		lb.setOnClickListener(new DetailFinishClickListener(this));
	}
}
