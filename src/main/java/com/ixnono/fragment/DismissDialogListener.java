/*
 * Closes whichever dialog delivered the click; the stored fragment is not used here.
 */
package com.ixnono.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ChangeAreaFragment fragment;

    DismissDialogListener(final ChangeAreaFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
