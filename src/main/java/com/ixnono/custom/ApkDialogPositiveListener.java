/*
 * Forwards a click to the builder's positiveListener with the dialog and -1, the value of
 * DialogInterface.BUTTON_POSITIVE; that listener must be set before any click.
 */
package com.ixnono.custom;

import android.view.View;

class ApkDialogPositiveListener implements View.OnClickListener {
  private final CustomDialog dialog;
  final ApkNewDialog.Builder builder;
  ApkDialogPositiveListener( ApkNewDialog.Builder builder,CustomDialog dialog)
  {
    this.builder=builder;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View v) {
    builder.positiveListener.onClick(dialog, -1);
  }
}
