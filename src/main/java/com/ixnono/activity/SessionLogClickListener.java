/*
 * Submits the login only when activity.sessionId is non-empty; sessionId must not be null, or the
 * equals call throws.
 */
package com.ixnono.activity;

import android.view.View;

class SessionLogClickListener implements View.OnClickListener {
  final ImmuneLoginActivity activity;

  SessionLogClickListener(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.sessionId.equals("")) {
      activity.submitLogin();
    }
  }
}
