/*
 * Advances one page when a response is stored and currentPage is below maxPage; otherwise the
 * click does nothing.
 */
package com.ixnono.familydoctor;

import android.view.View;

class NextPageClickListener
implements android.view.View.OnClickListener
{
    final FamilyActivity activity;

    NextPageClickListener(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void onClick(View view)
    {
        if(!activity.date.equals("") && activity.currentPage < activity.maxPage)
        {
            // Paging controls are turned off before the redraw, so further taps are ignored until
            // they are made clickable again.
            activity.setPageButtonsClickable(false);
            FamilyActivity familyactivity = activity;
            familyactivity.currentPage = familyactivity.currentPage + 1;
            activity.showPageData(activity.mode, activity.date, activity.currentPage);
        }
    }
}
