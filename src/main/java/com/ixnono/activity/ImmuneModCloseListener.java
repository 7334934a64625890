/*
 * Closes the immunization details screen; overridePendingTransition runs right after finish so
 * that the exit uses the slide animations.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.R;

class ImmuneModCloseListener implements View.OnClickListener {
  final ImmuneModActivity activity;

  ImmuneModCloseListener(ImmuneModActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.finish();
    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
  }
}
