/*
 * Hosts four tab pages in a ViewPager, each a fragment built from the same string passed in the
 * launching intent's "result" extra. onCreate sets up the top bar and the four tab labels,
 * computes a quarter of the screen width and its double and triple, then hands the fragment list
 * and the pager to a FragmentViewPagerAdapter. A tab click in onClick jumps straight to the
 * matching page, and page changes go to an ImmuneModPageChangeListener built with this activity.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnono.custom.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// 用来滑动展示免疫记录的主Activity
public class ImmuneModActivity extends FragmentActivity implements
		View.OnClickListener {
	private TextView childInfoTab;
	private TextView immuneGetTab;
	private TextView cautionTab;

	private TextView alarmTab;

	private ViewPager viewPager;
	public void initTopBar(String title) {
		TextView titleTextView = (TextView) findViewById(R.id.top_title);
		titleTextView.setText(title);
		ImageButton backButton = (ImageButton) findViewById(R.id.left_btn1);
		backButton.setOnClickListener(new ImmuneModCloseListener(this));

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.childinfo_tv:
			Log.e("page1", "1");
			// Passing false switches pages without the slide animation; the indexes match the
			// order in which onCreate adds the fragments.
			viewPager.setCurrentItem(0, false);
			break;
		case R.id.immuneget_tv:
			Log.e("page2", "2");
			viewPager.setCurrentItem(1, false);
			break;
		case R.id.caution_tv:
			Log.e("page3", "3");
			viewPager.setCurrentItem(2, false);
			break;
		case R.id.immunealarm_tv:
			Log.e("page3", "3");
			viewPager.setCurrentItem(3, false);
			break;
		default:
			break;
		}
	}

	View imgTabNow;
	int tabWidth;
	int tabWidthDouble;
	int tabWidthTriple;
	FragmentViewPagerAdapter pagerAdapter = null;
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private String result = new String();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.immune_mod_layout);
		initTopBar("免疫详情");
		Intent intent = getIntent();
		// The same string goes to all four fragments, and each one parses it for its own page.
		result = intent.getStringExtra("result");
		Log.e("result", result+"");
		childInfoTab = (TextView) findViewById(R.id.childinfo_tv);
		immuneGetTab = (TextView) findViewById(R.id.immuneget_tv);
		cautionTab = (TextView) findViewById(R.id.caution_tv);
		alarmTab = (TextView) findViewById(R.id.immunealarm_tv);
		childInfoTab.setOnClickListener(this);
		immuneGetTab.setOnClickListener(this);
		cautionTab.setOnClickListener(this);
		alarmTab.setOnClickListener(this);
		imgTabNow = findViewById(R.id.img_tab_now);

		// 计算每个标签的宽度及其倍数
		tabWidth = getWindowManager().getDefaultDisplay().getWidth() / 4;
		tabWidthDouble = 2 * tabWidth;
		tabWidthTriple = 3 * tabWidth;
		viewPager = (ViewPager) findViewById(R.id.tabpager);
		fragments.add(new ImmuneChidlInfoFragment(result));
		fragments.add(new ImmuneGetFragment(result));
		fragments.add(new ImmnueCautionFragment(result));
		fragments.add(new ImmnueAlarmFragment(result));
		pagerAdapter = new FragmentViewPagerAdapter(
				this.getSupportFragmentManager(), viewPager, fragments);
		// Keeps up to two pages on each side of the current one alive, so with four pages at most
		// one page is outside the kept range at any time.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new ImmuneModPageChangeListener(
				this));
	}
	/**
	 * Both indexes start at the first page.
	 */
	int currentIndex = 0;
	int lastIndex = 0;

}
