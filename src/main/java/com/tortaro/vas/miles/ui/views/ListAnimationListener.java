/*
 * Sets the ExtendedListView's current animatedView to GONE when an animation finishes, doing
 * nothing if it is null; the start and repeat callbacks are empty.
 */
package com.tortaro.vas.miles.ui.views;

import android.view.animation.Animation;

class ListAnimationListener implements Animation.AnimationListener
{
    final ExtendedListView listView;

    ListAnimationListener(ExtendedListView extendedlistview)
    {
        listView = extendedlistview;
    }

    public void onAnimationEnd(Animation animation)
    {
        if (listView.animatedView != null) {
            listView.animatedView.setVisibility(8);
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
