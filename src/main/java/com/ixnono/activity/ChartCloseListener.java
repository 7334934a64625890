/*
 * Closes the chart screen with slide animations; overridePendingTransition comes right after
 * finish so that the exit uses them.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.R;

class ChartCloseListener implements View.OnClickListener {
  final ListViewLineChartActivity activity;

  ChartCloseListener(ListViewLineChartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.finish();
    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
  }
}
