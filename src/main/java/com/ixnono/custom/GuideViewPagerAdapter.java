/*
 * Pages a fixed list of prebuilt views in a ViewPager, adding each into the pager on demand and
 * removing it when the pager discards it. A null list yields zero pages.
 */
package com.ixnono.custom;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class GuideViewPagerAdapter extends PagerAdapter {

	// 界面列表
	private ArrayList<View> views;

	public GuideViewPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		if (views != null) {
			return views.size();
		}
		return 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(views.get(arg1));
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(views.get(arg1), 0);
		// Returns the view itself as the page key, matching the identity test in isViewFromObject.
		return views.get(arg1);
	}
}
