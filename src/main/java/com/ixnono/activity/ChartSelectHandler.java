/*
 * Applies a choice made in the year or month popup, depending on activity.selectedFilter (1 for
 * year, 2 for month), and then closes the popup.
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ChartSelectHandler extends Handler {
  final ListViewLineChartActivity activity;

  ChartSelectHandler(ListViewLineChartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    Bundle bundle = msg.getData();
    switch (msg.what) {
      // chooseIndex indexes yearList or monthNames, depending on the active filter.
      case 1:
        int chooseID = bundle.getInt("chooseIndex");
        if (activity.selectedFilter == 1) {
          activity.currentType = DateScope.YEAR;
          activity.year = activity.yearList.get(chooseID);
          Log.e("year", activity.yearList.get(chooseID) + "");
          activity.yearText.setText(activity.yearList.get(chooseID) + "");
          activity.monthText.setText("选择月份");
          // Picking a year resets the month and does not load anything; loading waits for a month
          // choice.
          activity.month = 0;
        } else if (activity.selectedFilter == 2) {
          // Index 0 means the whole year; for example, index 3 sets month 3 with MONTH scope, and
          // the label shows monthNames[3].
          if (chooseID == 0) {
            activity.currentType = DateScope.YEAR;

          } else {
            activity.month = chooseID;
            activity.currentType = DateScope.MONTH;
          }
          activity.monthText.setText(activity.monthNames[chooseID] + "");
          // Data loads only after a year has been chosen.
          if (!activity.year.equals("")) {
            activity.loadData(activity.currentType);
          }
        }
        activity.popupWindow.dismiss();
        break;
      default:
        break;
    }
    super.handleMessage(msg);
  }
}
