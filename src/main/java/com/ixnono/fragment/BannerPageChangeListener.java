/*
 * Keeps the banner's title text, indicator dots and the fragment's shared current position in step
 * with the page the pager shows.
 */
package com.ixnono.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixnono.activity.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final FourthPageFragment fragment;
    /**
     * Starts at 0 to match the dot that is focused first.
     */
    private int lastPosition;

    BannerPageChangeListener(final FourthPageFragment fragment) {
        this.fragment = fragment;
        lastPosition = 0;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Shared with the auto-scroll task, so automatic advancing continues from a page the user
        // swiped to.
        fragment.currentPosition = position;
        // bannerTexts and dotViews are indexed by page, so each must have an entry for every
        // banner page.
        fragment.titleText.setText(fragment.bannerTexts[position]);
        ((View) fragment.dotViews.get(lastPosition)).setBackgroundResource(
                R.drawable.dot_normal);
        ((View) fragment.dotViews.get(position)).setBackgroundResource(R.drawable.dot_focused);
        // Remembered so the next selection can unfocus this dot.
        lastPosition = position;
    }
}
