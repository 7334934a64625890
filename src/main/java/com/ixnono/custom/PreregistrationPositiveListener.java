/*
 * Forwards a click to the builder's positiveListener with the preregistrationDialog and -1, the
 * value of DialogInterface.BUTTON_POSITIVE; that listener must be set before any click.
 */
package com.ixnono.custom;

import android.view.View;

class PreregistrationPositiveListener implements View.OnClickListener {
  private final preregistrationDialog dialog;
  final preregistrationDialog.Builder builder;
  PreregistrationPositiveListener( preregistrationDialog.Builder builder,preregistrationDialog dialog)
  {
    this.builder=builder;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View v) {
    builder.positiveListener.onClick(dialog, -1);
  }
}
