/*
 * Calls the builder's negativeListener with the dialog and BUTTON_NEGATIVE, then dismisses the
 * dialog, so the callback runs while the dialog is still open.
 */
package com.ixnono.custom;

import android.content.DialogInterface;
import android.view.View;

class CustomDialogCancelListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    private final CustomDialog dialog;

    CustomDialogCancelListener(CustomDialog.Builder builder,CustomDialog dialog){
        this.builder=builder;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
