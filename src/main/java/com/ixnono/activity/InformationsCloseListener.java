/*
 * Closes the information screen, then sets the slide animations for the transition that finish
 * triggers.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.R;

class InformationsCloseListener implements View.OnClickListener {
  final InformationsActivity activity;

  InformationsCloseListener(InformationsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
  }
}
