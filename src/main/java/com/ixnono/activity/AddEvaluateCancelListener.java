/*
 * Cancel button handler for the evaluation dialog. It dismisses the dialog stored in
 * activity.dialog, which it reaches through the AddEvaluateClickListener that created it.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class AddEvaluateCancelListener implements DialogInterface.OnClickListener {

  AddEvaluateCancelListener(AddEvaluateClickListener listener)
  {
    parent = listener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    parent.activity.dialog.dismiss();
  }

  final AddEvaluateClickListener parent;
}
