/*
 * Hides one ImageButton once the animation it listens to ends; MenuAnimator.hideButtons attaches
 * one per button, and the start and repeat callbacks do nothing.
 */
package com.tortaro.vas.miles.ui.views;

import android.view.animation.Animation;
import android.widget.ImageButton;

class ButtonHideListener
    implements android.view.animation.Animation.AnimationListener
{

    private final ImageButton button;

    ButtonHideListener(ImageButton imagebutton)
    {
        button = imagebutton;
    }

    public void onAnimationEnd(Animation animation)
    {
        // Visibility 8 is View.GONE, so the button also stops taking layout space.
        button.setVisibility(8);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
