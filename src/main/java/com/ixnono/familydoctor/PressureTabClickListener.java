/*
 * Click handler for the first tab. It sets mode 2, slides the marker back to offset 0 and records
 * position 0. When a response is stored, it re-pages that response as a GXYResponse list and shows
 * its last page.
 */
package com.ixnono.familydoctor;

import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.ixnono.entity.GXYResponse;

import java.util.List;

class PressureTabClickListener
implements android.view.View.OnClickListener
{
    final FamilyActivity activity;

    PressureTabClickListener(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void onClick(View view)
    {
        Log.e("pressureBtn", "pressureBtn");
        TranslateAnimation translateanimation = null;
        activity.mode = 2;
        // At position 0 no animation is built, so a repeat tap only re-pages the data.
        if(activity.lastPosition == 1)
            translateanimation = new TranslateAnimation(activity.tabWidth, 0.0F, 0.0F, 0.0F);
        else
        if(activity.lastPosition == 2)
            translateanimation = new TranslateAnimation(activity.twoTabsWidth, 0.0F, 0.0F, 0.0F);
        if(translateanimation != null)
        {
            activity.lastPosition = 0;
            translateanimation.setFillAfter(true);
            translateanimation.setDuration(150L);
            activity.tabNowView.startAnimation(translateanimation);
        }
        if(!activity.date.equals(""))
        {
            activity.setPageButtonsClickable(false);
            List<GXYResponse> list = activity.parseGxyList(activity.date);
            // Rounds up: with a pageSize of 10, 30 entries give 3 pages and 31 give 4.
            if(list.size() % FamilyActivity.pageSize == 0)
                activity.maxPage = list.size() / FamilyActivity.pageSize;
            else
                activity.maxPage = 1 + list.size() / FamilyActivity.pageSize;
            // Resets to the last page, so a page chosen on another tab is not kept.
            activity.currentPage = activity.maxPage;
            activity.showPageData(activity.mode, activity.date, activity.currentPage);
        }
    }
}
