/*
 * Hides the list's animatedView when an animation ends, skipping a null view, and prints each
 * animation callback to standard output; apart from that printing it matches
 * ListAnimationListener.
 */
package com.tortaro.vas.miles.ui.views;

import android.view.animation.Animation;

class CopyListAnimationListener implements Animation.AnimationListener
{
    final ExtendedListView listView;

    CopyListAnimationListener(ExtendedListView copyofextendedlistview)
    {
        listView = copyofextendedlistview;
    }

    public void onAnimationEnd(Animation animation)
    {
        System.out.println("onAnimationEnd======================");
        if (listView.animatedView != null) {
            // Visibility 8 is View.GONE.
            listView.animatedView.setVisibility(8);
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
    	System.out.println("onAnimationRepeat======================");
    }

    public void onAnimationStart(Animation animation)
    {
    	System.out.println("onAnimationStart======================");
    }
}
