/*
 * Shows a menu of five image buttons, each opening a separate activity, under a top bar whose back
 * button gets a JkzbCloseListener. onCreate registers this activity as the click listener for all
 * five buttons, and onClick picks the target activity from the clicked view's id. Ids other than
 * these five do nothing.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class JkzbActivity extends Activity implements View.OnClickListener {
	private ImageButton xqButton, ssButton, ydButton, ztButton, hjButton;
	public void initTopBar(String title) {
		TextView titleTextView = (TextView) findViewById(R.id.top_title);
		titleTextView.setText(title);
		ImageButton backButton = (ImageButton) findViewById(R.id.left_btn1);
		backButton.setOnClickListener(new JkzbCloseListener(this));
	}

	@Override
	public void onClick(View v) {
		// Each case starts a new activity without finishing this one, so pressing back returns to
		// this menu.
		switch (v.getId()) {
		case R.id.xq:
			startActivity(new Intent(this, PublicActivity.class));
			break;
		case R.id.ss:
			startActivity(new Intent(this, MealIndexActivity.class));
			break;
		case R.id.yd:
			startActivity(new Intent(this, PublicSportsActivity.class));
			break;
		case R.id.zt:
			startActivity(new Intent(this, PublicStateActivity.class));
			break;
		case R.id.hj:
			startActivity(new Intent(this, WeatherActivity.class));
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);
		initTopBar("每日健康");
		// These ids must match the cases in onClick, or a click on the button starts nothing.
		xqButton = (ImageButton) findViewById(R.id.xq);
		ssButton = (ImageButton) findViewById(R.id.ss);
		ydButton = (ImageButton) findViewById(R.id.yd);
		ztButton = (ImageButton) findViewById(R.id.zt);
		hjButton = (ImageButton) findViewById(R.id.hj);
		xqButton.setOnClickListener(this);
		ssButton.setOnClickListener(this);
		ydButton.setOnClickListener(this);
		ztButton.setOnClickListener(this);
		hjButton.setOnClickListener(this);
	}
}
