/*
 * Moves the banner pager to the fragment's current position whenever any message arrives, whatever
 * the message contains.
 */
package com.ixnono.fragment;

import android.os.Handler;
import android.os.Message;

class BannerHandler  extends Handler {
    final FourthPageFragment fragment;

    BannerHandler(final FourthPageFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        fragment.bannerPager.setCurrentItem(fragment.currentPosition);
    }
}
