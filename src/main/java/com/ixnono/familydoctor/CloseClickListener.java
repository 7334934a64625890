/*
 * Finishes the activity on click, with the slide_in and slide_out animations.
 */
package com.ixnono.familydoctor;

import android.view.View;

import com.ixnono.activity.R;

class CloseClickListener
implements android.view.View.OnClickListener
{
    final FamilyActivity activity;

    CloseClickListener(FamilyActivity familyactivity)
    {
        activity = familyactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
        // Called after finish so these animations replace the default exit transition.
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
