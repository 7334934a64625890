/*
 * Handles the server reply for month-scope health data. On success the parsed reply replaces
 * activity.healthIndexList; otherwise the chart data is emptied and the error message is shown.
 * Either way, the chart is redrawn for the scope given at construction.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ChartMonthCallback extends ResultListener<String> {
  final ListViewLineChartActivity activity;
  private final DateScope scope;

  ChartMonthCallback(ListViewLineChartActivity activity, DateScope scope) {
    this.activity = activity;
    this.scope = scope;
  }

  @Override
  public void onStart() {
    Log.e("start", "start");
  }

  @Override
  public void onLoading(long count, long current, boolean isUploading) {
    Log.e("load", "load");
  }

  /**
   * A network failure leaves the current data and chart as they were and only shows a toast.
   */
  @Override
  public void onFailure(HttpException error, String msg) {
    Log.e("msg", msg);
    Toast.makeText(activity, "网络访问失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(ResponseInfo<String> info) {
    Log.e("arg0.result,month", info.result + "");
    if (ApiResponses.isSuccess(info.result)) {
      activity.healthIndexList = activity.parseResponse(info.result);
    } else {
      // Clearing all three lists makes the redraw below show an empty chart instead of points from
      // the previous query.
      activity.healthIndexList.clear();
      activity.scores.clear();
      activity.descriptions.clear();
      Toast.makeText(activity, ApiResponses.parseErrorMessage(info.result), Toast.LENGTH_SHORT).show();
    }
    activity.refreshChart(scope);
  }

  @Override
  public Context getContext() {
    return activity;
  }
}
