/*
 * Closes the fragment's alertDialog when its button is tapped, rather than the dialog passed into
 * the callback.
 */
package com.ixnono.fragment;

import android.content.DialogInterface;

/**
 * 取消
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final ChangeAreaFragment fragment;

    CancelDialogListener(final ChangeAreaFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.alertDialog.dismiss();

    }
}
