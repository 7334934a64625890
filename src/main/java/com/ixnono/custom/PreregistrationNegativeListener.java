/*
 * Forwards a click to the builder's negativeListener with the preregistrationDialog and -2, the
 * value of DialogInterface.BUTTON_NEGATIVE; that listener must be set before any click.
 */
package com.ixnono.custom;

import android.view.View;

class PreregistrationNegativeListener implements View.OnClickListener {
  private final preregistrationDialog dialog;
  final preregistrationDialog.Builder builder;
  PreregistrationNegativeListener( preregistrationDialog.Builder builder,preregistrationDialog dialog)
  {
    this.builder=builder;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View v) {
    builder.negativeListener.onClick(dialog, -2);
  }
}
