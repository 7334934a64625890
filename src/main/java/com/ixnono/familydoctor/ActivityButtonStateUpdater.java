/*
 * Runnable that makes the tab and paging controls clickable again, then greys out previous or next
 * at the ends of the page range; it reads currentPage and maxPage, so those must already be set.
 */
package com.ixnono.familydoctor;

import android.util.Log;

class ActivityButtonStateUpdater implements Runnable {
    final FamilyActivity activity;

    ActivityButtonStateUpdater(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void run()
    {
        activity.bloodButton.setClickable(true);
        activity.pressureButton.setClickable(true);
        activity.preImage.setClickable(true);
        activity.lastImage.setClickable(true);
        // Pages are numbered from 1, so page 1 has no previous page.
        if(activity.currentPage == 1)
        {
            Log.e("preGrey", "true");
            activity.disablePrev();
        } else
        {
            Log.e("preNormal", "true");
            activity.enablePrev();
        }
        if(activity.currentPage < activity.maxPage)
        {
            Log.e("Normal", "true");
            activity.enableNext();
        } else
        {
            Log.e("nextGrey", "true");
            activity.disableNext();
        }
    }
}
