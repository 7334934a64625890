/*
 * Dialog button handler that dismisses the settings dialog and, when forceUpdate is 1, also ends
 * the app through exitApp.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    private final  int forceUpdate;

    DismissClickListener(SettingActivity activity, int forceUpdate) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.dialog.dismiss();
        if (forceUpdate == 1) {
            activity.exitApp();
        }
    }
}
