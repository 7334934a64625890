/*
 * OK button handler for the view-evaluation dialog. It dismisses activity.dialog, which it reaches
 * through the CheckEvaluateClickListener that opened it.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class CheckEvaluateDismissListener implements DialogInterface.OnClickListener {

  CheckEvaluateDismissListener(CheckEvaluateClickListener listener)
  {
    parent = listener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    parent.activity.dialog.dismiss();
  }

  final CheckEvaluateClickListener parent;
 
}
