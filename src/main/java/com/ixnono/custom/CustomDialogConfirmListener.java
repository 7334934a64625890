/*
 * Calls the builder's positiveListener with the dialog and BUTTON_POSITIVE, then dismisses the
 * dialog, so the callback always runs before the dialog closes.
 */
package com.ixnono.custom;

import android.content.DialogInterface;
import android.view.View;

class CustomDialogConfirmListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    private final CustomDialog dialog;

    CustomDialogConfirmListener(CustomDialog.Builder builder,CustomDialog dialog){
        this.builder=builder;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
