/*
 * Keeps the area detail screen's header and tab indicator in step with the ViewPager. When a page
 * is selected, the listener sets the activity's title for that page and writes the text colour of
 * all three tab labels. It then slides the indicator from the previous page's x offset to the new
 * page's offset. The previous page is read from activity.pageIndex, which is updated only after an
 * animation is built, so that field records where the indicator currently sits.
 */
package com.ixnono.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class AreaDetailPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * Activity whose title, tab views, x offsets and pageIndex this listener reads and writes.
	 */
	final AreaDetailActivity activity;

	AreaDetailPageChangeListener(AreaDetailActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Stays null when pageIndex already equals position or is outside 0..2, so nothing moves
		// and pageIndex keeps its old value.
		Animation animation = null;
		switch (position) {
		case 0:
			activity.setTopTitle("社区介绍");
			activity.areaIntroTab.setTextColor(Color.parseColor("#ffffff"));
			activity.serviceIntroTab.setTextColor(Color.parseColor("#ffffff"));
			activity.doctorIntroTab.setTextColor(Color.parseColor("#ffffff"));
			if (activity.pageIndex == 1) {
				animation = new TranslateAnimation(activity.tabWidth, 0, 0, 0);
			} else if (activity.pageIndex == 2) {
				animation = new TranslateAnimation(activity.tabOffset, 0, 0, 0);
			}
			break;
		case 1:
			activity.setTopTitle("业务介绍");
			activity.serviceIntroTab.setTextColor(Color.parseColor("#ffffff"));
			activity.areaIntroTab.setTextColor(Color.parseColor("#ffffff"));
			activity.doctorIntroTab.setTextColor(Color.parseColor("#ffffff"));
			if (activity.pageIndex == 0) {
				animation = new TranslateAnimation(activity.tabIndex,
						activity.tabWidth, 0, 0);
			} else if (activity.pageIndex == 2) {
				animation = new TranslateAnimation(activity.tabOffset,
						activity.tabWidth, 0, 0);
			}
			break;
		case 2:
			activity.setTopTitle("医生介绍");
			activity.doctorIntroTab.setTextColor(Color.parseColor("#ffffff"));
			activity.areaIntroTab.setTextColor(Color.parseColor("#ffffff"));
			activity.serviceIntroTab.setTextColor(Color.parseColor("#ffffff"));
			if (activity.pageIndex == 0) {
				animation = new TranslateAnimation(activity.tabIndex,
						activity.tabOffset, 0, 0);
			} else if (activity.pageIndex == 1) {
				animation = new TranslateAnimation(activity.tabWidth,
						activity.tabOffset, 0, 0);
			}
			break;
		}
		if (animation != null) {
			activity.pageIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(150);
			activity.tabIndicator.startAnimation(animation);
		}

	}
}
