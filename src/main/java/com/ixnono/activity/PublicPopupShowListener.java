/*
 * Shows the activity's popup centred over parentView with no offset; both fields must be set
 * before the first click.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;

class PublicPopupShowListener implements View.OnClickListener {


    PublicPopupShowListener(PublicActivity activity) {
        super();
        this.activity = activity;
    }

    final PublicActivity activity;

    @Override
    public void onClick(View v) {
        activity.popupWindow.showAtLocation(activity.parentView, Gravity.CENTER, 0, 0);
    }
}
