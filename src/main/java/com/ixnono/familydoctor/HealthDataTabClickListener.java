/*
 * Click handler for the third tab. It sets mode 3, slides the marker to twoTabsWidth and redraws
 * the current page from the stored date string.
 */
package com.ixnono.familydoctor;

import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;

class HealthDataTabClickListener
implements android.view.View.OnClickListener
{
    final FamilyActivity activity;

    HealthDataTabClickListener(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void onClick(View view)
    {
        TranslateAnimation translateanimation = null;
        activity.mode = 3;
        // At position 2 no animation is built and lastPosition stays 2.
        if(activity.lastPosition == 1)
            translateanimation = new TranslateAnimation(activity.tabWidth, activity.twoTabsWidth, 0.0F, 0.0F);
        else
        if(activity.lastPosition == 0)
            translateanimation = new TranslateAnimation(activity.tabPosition, activity.twoTabsWidth, 0.0F, 0.0F);
        if(translateanimation != null)
        {
            activity.lastPosition = 2;
            translateanimation.setFillAfter(true);
            translateanimation.setDuration(150L);
            activity.tabNowView.startAnimation(translateanimation);
        }
        Log.e("helathDataStr", (new StringBuilder("str:")).append(activity.date).toString());
        // Unlike the other two tab handlers, this keeps currentPage and maxPage as the previous
        // tab left them and calls showPageData even when date is empty.
        activity.showPageData(activity.mode, activity.date, activity.currentPage);
    }
}
