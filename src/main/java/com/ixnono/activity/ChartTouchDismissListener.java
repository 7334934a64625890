/*
 * Closes the chart's popup on any touch and clears the activity's reference to it.
 */
package com.ixnono.activity;

import android.view.MotionEvent;
import android.view.View;

class ChartTouchDismissListener implements View.OnTouchListener {
  final ListViewLineChartActivity activity;

  ChartTouchDismissListener(ListViewLineChartActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
      activity.popupWindow.dismiss();
      activity.popupWindow = null;
    }
    // Returning false lets the touch still reach the view's normal handling.
    return false;
  }
}
