/*
 * Dialog button handler that calls onBackPressed on the given activity when finishOnClick is set,
 * and otherwise does nothing.
 */
package com.ixnono.net;

import android.app.Activity;
import android.content.DialogInterface;

class BackPressClickListener implements DialogInterface.OnClickListener {
  private final boolean finishOnClick;
  private final Activity activity;
  
  BackPressClickListener(boolean finishOnClick, Activity activity) {
    this.finishOnClick = finishOnClick;
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (finishOnClick) {
      activity.onBackPressed();
    }

  }

}
