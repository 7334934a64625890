/*
 * Builds a two-tab pager holding an area-changing fragment and a health-notice fragment, and
 * prepares an area-info popup window from popup_areainfo. onCreateView inflates the page, refills
 * the fragment list, attaches the pager adapter, sends taps on the area_change and area_notice
 * views to onClick, and then builds the popup without showing it. onClick ignores every tap.
 */
package com.ixnono.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.custom.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecondPageFragment extends Fragment implements View.OnClickListener {
	private ViewPager tabPager;// 页卡内容

	@SuppressWarnings("deprecation")
	public void showAreaPopup(LayoutInflater inflater) {
		// With a null root, the inflated content gets no parent layout params; the popup's own
		// MATCH_PARENT width and WRAP_CONTENT height decide its size.
		View content = inflater.inflate(R.layout.popup_areainfo, null, false);
		areaPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// On older Android versions a PopupWindow only closes on an outside tap when it also has a
		// background drawable, so an empty BitmapDrawable is set. Its no-argument constructor is
		// deprecated, which is why the warning is suppressed.
		areaPopup.setOutsideTouchable(true);
		areaPopup.setFocusable(true);
		areaPopup.setBackgroundDrawable(new BitmapDrawable());
		// These three sections are looked up in the popup content, not in the page layout.
		areaIntroLayout = (RelativeLayout) content
				.findViewById(R.id.area_intro);
		serviceIntroLayout = (RelativeLayout) content
				.findViewById(R.id.service_intro);
		doctorIntroLayout = (RelativeLayout) content
				.findViewById(R.id.dorctor_intro);
		Log.e("pipwindow", content.getMeasuredWidth() + "");
		if (areaIntroLayout != null) {
			Log.d("popte1", "true");
		}
	}

	/**
	 * Registers this fragment for the two tab headers in the page layout. The inflater argument is
	 * not used.
	 */
	public void bindPopupClicks(LayoutInflater inflater, View areaV) {
		areaV.findViewById(R.id.area_change).setOnClickListener(this);
		areaV.findViewById(R.id.area_notice).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	private PopupWindow areaPopup;
	private RelativeLayout areaIntroLayout;
	private RelativeLayout serviceIntroLayout;
	private RelativeLayout doctorIntroLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.firstpage_viewpager1,
				container, false);
		tabPager = (ViewPager) rootView.findViewById(R.id.tabpager);// 页卡内容
		areaText = (TextView) rootView.findViewById(R.id.areaTv);
		noticeText = (TextView) rootView.findViewById(R.id.noticeTv);
		areaChangeLayout = (LinearLayout) rootView
				.findViewById(R.id.area_change);
		areaNoticeLayout = (LinearLayout) rootView
				.findViewById(R.id.area_notice);
		// 构建Tab页的Fragment
		fragments.clear();
		fragments.add(new ChangeAreaFragment());
		fragments.add(new HealthNoticeFragment());
		pagerAdapter = new FragmentViewPagerAdapter(getFragmentManager(),
				tabPager, fragments);
		bindPopupClicks(inflater, rootView);
		showAreaPopup(inflater);
		// Page changes go to SecondPagePageChangeListener, which keeps a reference back to this
		// fragment.
		tabPager.setOnPageChangeListener(new SecondPagePageChangeListener(this));
		return rootView;
	}

	public List<Fragment> fragments = new ArrayList<Fragment>();
	FragmentViewPagerAdapter pagerAdapter = null;
	TextView areaText;
	TextView noticeText;
	LinearLayout areaChangeLayout;
	LinearLayout areaNoticeLayout;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
