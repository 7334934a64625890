/*
 * Re-requests meal data on each click for the day the screen currently holds, activity.currentDay.
 */
package com.ixnono.activity;

import android.view.View;

class MealIndexClickListener implements View.OnClickListener {
  final MealIndexActivity activity;

  MealIndexClickListener(MealIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.requestDay(activity.currentDay);
  }
}
