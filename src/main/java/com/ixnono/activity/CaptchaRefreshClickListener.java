/*
 * On each click, reloads the verification image by running activity.runnable on a new thread, with
 * one thread per click.
 */
package com.ixnono.activity;

import android.view.View;

class CaptchaRefreshClickListener implements View.OnClickListener {
  final ImmuneLoginActivity activity;

  CaptchaRefreshClickListener(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    new Thread(activity.runnable).start();
  }
}
