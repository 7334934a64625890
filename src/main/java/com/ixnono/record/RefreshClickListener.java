/*
 * Reloads stored records and asks the server again when the empty view's retry button is clicked.
 */
package com.ixnono.record;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{
    final TreatRecordActivityMod activity;

    RefreshClickListener(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadRecords();
    }
}
