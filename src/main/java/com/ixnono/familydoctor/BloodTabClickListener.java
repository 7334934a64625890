/*
 * Click handler for the tab that sets mode 1 and slides the marker to offset tabWidth. When a
 * response is stored, it re-pages that response as a TNBResponse list and shows the last page.
 */
package com.ixnono.familydoctor;

import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.ixnono.entity.TNBResponse;

import java.util.List;

class BloodTabClickListener
implements android.view.View.OnClickListener
{
    final FamilyActivity activity;

    BloodTabClickListener(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void onClick(View view)
    {
        Log.e("bloodBtn", "bloodBtn");
        TranslateAnimation translateanimation = null;
        activity.mode = 1;
        // At position 1 no animation is built, so the marker stays where it is and lastPosition is
        // unchanged.
        if(activity.lastPosition == 0)
            translateanimation = new TranslateAnimation(activity.tabPosition, activity.tabWidth, 0.0F, 0.0F);
        else
        if(activity.lastPosition == 2)
            translateanimation = new TranslateAnimation(activity.twoTabsWidth, activity.tabWidth, 0.0F, 0.0F);
        if(translateanimation != null)
        {
            activity.lastPosition = 1;
            translateanimation.setFillAfter(true);
            translateanimation.setDuration(150L);
            activity.tabNowView.startAnimation(translateanimation);
        }
        if(!activity.date.equals(""))
        {
            List<TNBResponse> list = activity.parseTnbList(activity.date);
            // Page count is rounded up. If pageSize were 10, 25 entries would give 2 + 1 = 3 pages
            // and 20 entries exactly 2; an empty list gives 0.
            if(list.size() % FamilyActivity.pageSize == 0)
                activity.maxPage = list.size() / FamilyActivity.pageSize;
            else
                activity.maxPage = 1 + list.size() / FamilyActivity.pageSize;
            activity.setPageButtonsClickable(false);
            // Jumps to the last page instead of keeping the page left by the previous tab.
            activity.currentPage = activity.maxPage;
            activity.showPageData(activity.mode, activity.date, activity.currentPage);
        }
    }
}
