/*
 * Slides a group of ImageButtons out of and back into a corner offset. showButtons makes each
 * button visible and moves it from an offset built from its margins to its laid-out place;
 * hideButtons moves it back and sets it GONE afterwards through ButtonHideListener. Both stagger
 * the children by start offset, and initDimensions replaces the default static offsets with
 * density-scaled ones.
 */
package com.tortaro.vas.miles.ui.views;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

public class MenuAnimator
{

    public MenuAnimator()
    {

    }

    public static Animation createRotateAnimation(float fromDegrees, float toDegrees, int duration)
    {
        // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5 pivots the rotation about the view's own
        // center; fill-after keeps the final angle.
        RotateAnimation rotateanimation = new RotateAnimation(fromDegrees, toDegrees, 1, 0.5F, 1, 0.5F);
        rotateanimation.setDuration(duration);
        rotateanimation.setFillAfter(true);
        return rotateanimation;
    }

    public static void initDimensions(Context ctx)
    {
        float f = ctx.getResources().getDisplayMetrics().density;
        // For example, density 1.5 gives xOffset 16 and yOffset -13, because the int cast
        // truncates 16.0005 and 13.0005.
        xOffset = (int)(10.667D * (double)f);
        yOffset = -(int)(8.6669999999999998D * (double)f);
    }

    public static void showButtons(ViewGroup parent, int duration)
    {
        for(int i = 0; i < parent.getChildCount(); i++)
        {
            // Every child must be an ImageButton with MarginLayoutParams, or the casts throw.
            ImageButton imagebutton = (ImageButton)parent.getChildAt(i);
            imagebutton.setVisibility(0);
            android.view.ViewGroup.MarginLayoutParams marginlayoutparams = (android.view.ViewGroup.MarginLayoutParams)imagebutton.getLayoutParams();
            TranslateAnimation translateanimation = new TranslateAnimation((float)marginlayoutparams.rightMargin - (float)xOffset, 0.0F, marginlayoutparams.bottomMargin + yOffset, 0.0F);
            translateanimation.setFillAfter(true);
            translateanimation.setDuration(duration);
            // Start times spread over 100 ms, e.g. 4 buttons start at 0, 33, 66 and 100 ms;
            // Math.max keeps a single button from dividing by zero.
            translateanimation.setStartOffset(i * 100 / Math.max(1, parent.getChildCount() - 1));
            translateanimation.setInterpolator(new OvershootInterpolator(2.0F));
            imagebutton.startAnimation(translateanimation);
        }

    }

    public static void hideButtons(ViewGroup parent, int duration)
    {
        for(int i = 0; i < parent.getChildCount(); i++)
        {
            ImageButton imagebutton = (ImageButton)parent.getChildAt(i);
            android.view.ViewGroup.MarginLayoutParams marginlayoutparams = (android.view.ViewGroup.MarginLayoutParams)imagebutton.getLayoutParams();
            TranslateAnimation translateanimation = new TranslateAnimation(0.0F, (float)marginlayoutparams.rightMargin - (float)xOffset, 0.0F, marginlayoutparams.bottomMargin + yOffset);
            translateanimation.setFillAfter(true);
            translateanimation.setDuration(duration);
            // Reverse stagger, e.g. 4 buttons start at 133, 100, 66 and 33 ms, so the last button
            // leaves first.
            translateanimation.setStartOffset((parent.getChildCount() - i) * 100 / Math.max(1, parent.getChildCount() - 1));
            translateanimation.setInterpolator(new AnticipateInterpolator(2.0F));
            translateanimation.setAnimationListener(new ButtonHideListener(imagebutton));
            imagebutton.startAnimation(translateanimation);
        }

    }

    private static int xOffset = 15;
    private static int yOffset = -13;

}
