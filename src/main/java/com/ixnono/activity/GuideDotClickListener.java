/*
 * Jumps the guide to the tapped dot's page and moves the indicator; each dot's tag must hold its
 * page index as an Integer.
 */
package com.ixnono.activity;

import android.view.View;

class GuideDotClickListener implements View.OnClickListener {
  final GuidePageActivity activity;

  GuideDotClickListener(GuidePageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    int position = (Integer) v.getTag();
    activity.setPage(position);
    activity.updateIndicator(position);

  }
}
