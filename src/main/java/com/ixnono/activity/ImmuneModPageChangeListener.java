/*
 * Slides the tab marker image imgTabNow to the tab of the selected page, and only onPageSelected
 * has any work. The x offsets for pages 0 to 3 are 0, tabWidth, tabWidthDouble and tabWidthTriple.
 * The animation runs from the current tab's offset to the new one.
 */
package com.ixnono.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class ImmuneModPageChangeListener implements ViewPager.OnPageChangeListener {
  final ImmuneModActivity activity;

  ImmuneModPageChangeListener(ImmuneModActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int index) {
    Animation anim = null;
    switch (index) {
      case 0:
        // The target here is offset 0; for example, moving from page 3 to page 0 animates from
        // tabWidthTriple to 0.
        if (activity.currentIndex == 1) {
          anim = new TranslateAnimation(activity.tabWidth, 0, 0, 0);
        } else if (activity.currentIndex == 2) {
          anim = new TranslateAnimation(activity.tabWidthDouble, 0, 0, 0);
        } else if (activity.currentIndex == 3) {
          anim = new TranslateAnimation(activity.tabWidthTriple, 0, 0, 0);
        }
        break;
      case 1:
        if (activity.currentIndex == 0) {
          // When leaving page 0, the start offset is lastIndex rather than 0.
          anim = new TranslateAnimation(activity.lastIndex, activity.tabWidth, 0, 0);
        } else if (activity.currentIndex == 2) {
          anim = new TranslateAnimation(activity.tabWidthDouble, activity.tabWidth, 0, 0);
        } else if (activity.currentIndex == 3) {
          anim = new TranslateAnimation(activity.tabWidthTriple, activity.tabWidth, 0, 0);
        }
        break;
      case 2:
        if (activity.currentIndex == 0) {
          anim = new TranslateAnimation(activity.lastIndex, activity.tabWidthDouble, 0, 0);
        } else if (activity.currentIndex == 1) {
          anim = new TranslateAnimation(activity.tabWidth, activity.tabWidthDouble, 0, 0);
        } else if (activity.currentIndex == 3) {
          anim = new TranslateAnimation(activity.tabWidthTriple, activity.tabWidthDouble, 0, 0);
        }
        break;
      case 3:
        if (activity.currentIndex == 0) {
          anim = new TranslateAnimation(activity.lastIndex, activity.tabWidthTriple, 0, 0);
        } else if (activity.currentIndex == 1) {
          anim = new TranslateAnimation(activity.tabWidth, activity.tabWidthTriple, 0, 0);
        } else if (activity.currentIndex == 2) {
          anim = new TranslateAnimation(activity.tabWidthDouble, activity.tabWidthTriple, 0, 0);
        }
        break;
    }
    // anim stays null when the page equals currentIndex or lies outside 0 to 3, and in that case
    // currentIndex is left unchanged.
    if (anim != null) {
      activity.currentIndex = index;
      // Fill-after keeps the marker at its end offset once the 150 ms animation finishes, since a
      // TranslateAnimation does not move the view's layout position.
      anim.setFillAfter(true);
      anim.setDuration(150);
      activity.imgTabNow.startAnimation(anim);
    }
  }
}
