/*
 * Forwards a click to the builder's negativeListener with the dialog and -2, the value of
 * DialogInterface.BUTTON_NEGATIVE; that listener must be set before any click.
 */
package com.ixnono.custom;

import android.view.View;

class ApkDialogNegativeListener implements View.OnClickListener {
  private final CustomDialog dialog;
  final ApkNewDialog.Builder builder;
  ApkDialogNegativeListener( ApkNewDialog.Builder builder,CustomDialog dialog)
  {
    this.builder=builder;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View v) {
    builder.negativeListener.onClick(dialog, -2);
  }
}
