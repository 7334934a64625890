/*
 * Restarts the family data load on click by calling loadFamilyData on the activity.
 */
package com.ixnono.familydoctor;

import android.view.View;

class RefreshClickListener
implements android.view.View.OnClickListener
{
    final FamilyActivity activity;

    RefreshClickListener(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void onClick(View view)
    {
        activity.loadFamilyData();
    }
}
