/*
 * Closes this screen; overridePendingTransition follows finish so the closing transition uses the
 * slide animations.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.R;

class JkzbCloseListener implements View.OnClickListener {
  final JkzbActivity activity;

  JkzbCloseListener(JkzbActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
  }
}
