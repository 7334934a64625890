/*
 * Steps back one page when a response is stored and currentPage is above 1, the first page. On
 * page 1, or when date is empty, the click is ignored.
 */
package com.ixnono.familydoctor;

import android.view.View;

class PreviousPageClickListener
implements android.view.View.OnClickListener
{
    final FamilyActivity activity;

    PreviousPageClickListener(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void onClick(View view)
    {
        if(!activity.date.equals("") && activity.currentPage > 1)
        {
            activity.setPageButtonsClickable(false);
            FamilyActivity familyactivity = activity;
            familyactivity.currentPage = familyactivity.currentPage - 1;
            activity.showPageData(activity.mode, activity.date, activity.currentPage);
        }
    }
}
