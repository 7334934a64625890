/*
 * Shows one treatment record that was passed from the list as a serializable intent extra. Three
 * tabs, zdxx, yytx and jjcf, each reveal one panel and hide the other two. An indicator line
 * slides under the chosen tab. The tab click handler and onCreate share currentTab and the
 * indicator offsets. If the extra is missing, the panels keep their layout defaults, and the list
 * is still bound to an adapter with no infos set.
 */
package com.ixnono.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.custom.ZLyytxAdapter;
import com.ixnono.entity.YZInfo;
import com.ixnono.entity.ZLJLResponse;

import java.util.ArrayList;

public class TreatRecordDetailModActivity extends Activity implements View.OnClickListener {
	private ImageButton backButton;

	//医嘱体温
	private ListView yytxList;
	private ZLyytxAdapter yytxAdapter = null;

	//诊断信息
	private LinearLayout zdxxLayout;
	private TextView bqzdText;
	private TextView zdsjText;
	private TextView zdysText;
	
	//解经处方
	private TextView  jjcfText;
	
	private ZLJLResponse record;
	private ScrollView jjcfLayout;
	
	private View tabIndicator;
	/**
	 * Indicator offsets, in pixels, for tabs 0, 1 and 2. On a 1080 px wide display they are 0, 360
	 * and 720.
	 */
	private int indicatorStartX = 0;
	private int indicatorXOne;
	private int indicatorXTwo;
	/**
	 * Index of the visible tab, from 0 to 2. It starts at 0 to match the zdxx panel shown first.
	 */
	private int currentTab = 0;
	
	TextView zdxxTab;
	TextView yytxTab;
	TextView jjcfTab;
	
	public void initTitle(String pageName){
		//显示当前是哪个页面
		TextView titelName = ((TextView) findViewById(R.id.top_title));
		titelName.setText(pageName);
		backButton = (ImageButton) findViewById(R.id.left_btn1);
		backButton.setOnClickListener(new DetailBackClickListener(this));
	}

	/**
	 * setFillAfter keeps the indicator drawn at its last offset while the view itself stays at x
	 * 0. Each animation therefore runs from the offset of the tab being left to the offset of the
	 * target. For example, going from tab 2 to tab 0 runs from indicatorXTwo to 0. Clicking the
	 * tab already shown leaves mAnimation null, so nothing moves.
	 */
	@Override
	public void onClick(View v) {
		Animation mAnimation = null;
		switch (v.getId()) {
		//诊断信息
		case R.id.zdxx:
			zdxxLayout.setVisibility(View.VISIBLE);
			yytxList.setVisibility(View.GONE);
			jjcfLayout.setVisibility(View.GONE);
			if (currentTab == 1) {
				mAnimation = new TranslateAnimation(
						indicatorXOne, 0, 0f, 0f);
			} else if (currentTab == 2) {
				mAnimation = new TranslateAnimation(
						indicatorXTwo, 0, 0f, 0f);
			}
			// Updated after the animation is chosen, because the start offset depends on the old
			// value.
			currentTab = 0;
			break;

		//医嘱体温
		case R.id.yytx:
			zdxxLayout.setVisibility(View.GONE);
			yytxList.setVisibility(View.VISIBLE);
			jjcfLayout.setVisibility(View.GONE);
			if (currentTab == 0) {
				mAnimation = new TranslateAnimation(
						indicatorStartX, indicatorXOne, 0f, 0f);
			} else if (currentTab == 2) {
				mAnimation = new TranslateAnimation(
						indicatorXTwo, indicatorXOne, 0f, 0f);
			}
			currentTab = 1;
			break;

		//解经处方
		case R.id.jjcf:
			zdxxLayout.setVisibility(View.GONE);
			yytxList.setVisibility(View.GONE);
			jjcfLayout.setVisibility(View.VISIBLE);
			if (currentTab == 0) {
				mAnimation = new TranslateAnimation(
						indicatorStartX, indicatorXTwo, 0f, 0f);
			} else if (currentTab == 1) {
				mAnimation = new TranslateAnimation(
						indicatorXOne, indicatorXTwo, 0f, 0f);
			}
			currentTab = 2;
			break;
		}
		// Skipped when the clicked tab was already current, since no move was built.
		if (mAnimation != null) {
			mAnimation.setFillAfter(true);
			// The slide takes 150 ms.
			mAnimation.setDuration(150);
			tabIndicator.startAnimation(mAnimation);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.treatrecorddetail_mod_layout);
		
		zdxxLayout = (LinearLayout) findViewById(R.id.zdxx_layout);
		
		initTitle("诊疗详情");
				
		yytxAdapter = new ZLyytxAdapter(this);
		
		//医嘱体温
		yytxList = (ListView) findViewById(R.id.yytx_lv);

		//顶部tab
		zdxxTab = (TextView) findViewById(R.id.zdxx);
		yytxTab = (TextView) findViewById(R.id.yytx);
		jjcfTab = (TextView) findViewById(R.id.jjcf);
		
		//诊断信息
		bqzdText = (TextView) findViewById(R.id.bqzd_tv);
		zdsjText = (TextView) findViewById(R.id.zdsj_tv);
		zdysText = (TextView) findViewById(R.id.zdys_tv);
		
		//添加一个footer
		View footer = getLayoutInflater().inflate(R.layout.listfooter_layout,
                null);
        // The footer is added before setAdapter at the end of onCreate. Older Android versions
        // reject addFooterView once an adapter is set.
        yytxList.addFooterView(footer);
		
		//解经处方
		jjcfText = (TextView) findViewById(R.id.jjcf_tv);
		jjcfLayout = (ScrollView) findViewById(R.id.jjcf_layout);
		
		//顶部tab下面的一条动的指示线，初始化
		tabIndicator = findViewById(R.id.img_tab_now);
		Display display = getWindowManager().getDefaultDisplay();
		tabIndicator = findViewById(R.id.img_tab_now);
		// The indicator positions split the display width into thirds, matching three equal tabs.
		indicatorXOne = display.getWidth() / 3;
		indicatorXTwo = indicatorXOne * 2;
		
		zdxxTab.setOnClickListener(this);
		yytxTab.setOnClickListener(this);
		jjcfTab.setOnClickListener(this);
		
		//成功从诊疗列表点击进入详情页的时候只有一条Response被传过来
		Intent i=getIntent();
		// Reads the key written by RecordItemClickListener.
		record = (ZLJLResponse)i.getSerializableExtra("zljlresponse");
		if(null != record){
			ArrayList<YZInfo> yzInfos= record.getYzList();
			String jjcfxm=record.getJjcfxm();
			// The infos are set before the adapter is bound to the list below.
			yytxAdapter.setInfos(yzInfos);
			bqzdText.setText(record.getZdmc());
			zdsjText.setText(record.getJzsj());
			zdysText.setText(record.getZdys());
			
			Log.e("jjcf", jjcfxm+"");
			jjcfText.setText(jjcfxm);
		}
		
		yytxList.setAdapter(yytxAdapter);  //绑定数据
	}
}
