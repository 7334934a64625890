/*
 * Keeps the guide screen's skip button and page indicator in step with the selected page; only
 * page selection is handled, and both scroll callbacks do nothing.
 */
package com.ixnono.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
  final GuidePageActivity activity;

  GuidePageChangeListener(GuidePageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int pageNumber) {
    // Page 2 hides the skip button; every other page shows it. The indicator always moves.
    if (pageNumber == 2) {
      // INVISIBLE rather than GONE keeps the button's space in the layout, so the surrounding
      // views do not shift.
      activity.skipButton.setVisibility(View.INVISIBLE);
    } else {
      activity.skipButton.setVisibility(View.VISIBLE);
    }
    activity.updateIndicator(pageNumber);
  }
}
