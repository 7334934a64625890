/*
 * Closes the immunization login screen, then applies the slide-in and slide-out animations to the
 * transition that finish starts.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.R;

class ImmuneLoginCloseListener implements View.OnClickListener {
  final ImmuneLoginActivity activity;

  ImmuneLoginCloseListener(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
  }
}
