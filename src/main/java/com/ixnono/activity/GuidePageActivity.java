/*
 * First-run guide with three swipeable pages in a ViewPager and a row of dot indicators. The dot
 * of the current page is disabled and all other dots are enabled. initViews must run before
 * initPages, because initPages fills the list the adapter already holds, then sets the adapter and
 * builds the indicators. The skip button and the start button on the last page both open
 * MenuActivity and close this screen.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnono.custom.GuideViewPagerAdapter;

import java.util.ArrayList;

public class GuidePageActivity extends Activity implements View.OnClickListener {
	// 滑动引导视图
    private ArrayList<View> pageViews;
	private ViewPager viewPager;
	private GuideViewPagerAdapter pagerAdapter;
	//引导页图片
	private static final int[ ] pageImages = new int[]{
			 R.drawable.ic_launcher, 
			 R.drawable.ic_launcher,
			 R.drawable.ic_launcher
	};
	//页面切换指示器
	private ImageView[ ] indicators;
	//当前视图位置
	private int currentPage;
	
	private Button startBtn;
	
	Button skipButton;
	
	LinearLayout guidePageLayout;
	
	
	//view initialization
	private void initViews( ) {
		pageViews = new ArrayList<View>();
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		pagerAdapter = new GuideViewPagerAdapter(pageViews);
		guidePageLayout = (LinearLayout)findViewById(R.id.guide_page);
		skipButton = (Button)findViewById(R.id.skip);
		skipButton.setOnClickListener(this);
	}
	
	//对指定的页面进行切换
	final void setPage(int page) {
		// The bounds come from pageImages, whose length of three must match the number of pages
		// and dots.
		if(page < 0 || page >= pageImages.length) {
			return;
		}
		viewPager.setCurrentItem(page);
	}	
	// 初始化页面的准备，添加到页面中
	private void initPages() {
		LayoutInflater inflater = getLayoutInflater( );
		View page1 = inflater.inflate(R.layout.guide_page1, null);
		View page2 = inflater.inflate(R.layout.guide_page2, null);
		View page3 = inflater.inflate(R.layout.guide_page3, null);
		pageViews.add(page1);
		pageViews.add(page2);
		pageViews.add(page3);
		
		// Only the third page has a start button.
		startBtn = (Button)page3.findViewById(R.id.start);
		startBtn.setOnClickListener(this);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));	
		initIndicators( );
	}
	
	//更新页面指示器
	final void updateIndicator(int page) {
		// Going from page 0 to page 2 disables dot 2, re-enables dot 0 and sets currentPage to 2;
		// the same page or an out-of-range page is ignored.
		if(page < 0 || page > pageImages.length - 1 
				|| currentPage==page) {
			return;
		}
		indicators[page].setEnabled(false);
		indicators[currentPage].setEnabled(true);
		currentPage = page;
	}
	
	//初始化指示页面
	private void initIndicators() {
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.guide_page);
		indicators = new ImageView[pageImages.length];
		for(int i = 0; i < pageImages.length; i++) {
			// The dots are the first children of guide_page, and each carries its index as a tag
			// for GuideDotClickListener.
			indicators[i] = (ImageView)linearLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(new GuideDotClickListener(this));
			indicators[i].setTag(i);
		}
		currentPage = 0;
		indicators[currentPage].setEnabled(false);
	}
	
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {		
			case R.id.skip:
			case R.id.start:
				Intent intent = new Intent(this, MenuActivity.class);
				startActivity(intent);		
				// finish removes the guide from the back stack, so Back from the menu does not
				// return to it.
				finish();
				break;
		}
	}
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.guide);
        
        initViews( );
        initPages( );
        
    }

}
