/*
 * Pages the fragment's banner images, copied into a new list so later edits to the fragment's list
 * don't reach the adapter.
 */
package com.ixnono.fragment;

import android.view.View;

import com.ixnono.custom.GuideViewPagerAdapter;

import java.util.ArrayList;

/**
 * 轮播图适配器：页面为碎片的轮播图片
 */
class BannerAdapter extends GuideViewPagerAdapter {

	BannerAdapter(FourthPageFragment fragment) {
		super(new ArrayList<View>(fragment.bannerImages));
	}
}
