/*
 * Gallery choice in the image-source dialog: closes the activity's dialog first, then opens the
 * gallery flow through the activity.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

/** 选择相册 */
class GalleryChoiceListener implements DialogInterface.OnClickListener {

    final RegisterDetailActivity activity;

    GalleryChoiceListener(RegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialog.dismiss();
        activity.gallery();
    }
}
