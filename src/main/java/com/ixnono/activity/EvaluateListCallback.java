/*
 * Handles the reply for a doctor's evaluation list and keeps the list's empty view in step with
 * it. A success reply replaces the adapter rows. A failed or error reply sets an explanatory text
 * on the empty view. Every completed request ends the refresh state through stopRefresh.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnono.R;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class EvaluateListCallback extends ResultListener<String> {
  final EvaluateForAllDoctorsActivity activity;

  EvaluateListCallback(EvaluateForAllDoctorsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    Log.e("onStart", "onStart" + activity.doctorName);
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    Log.e("msg", msg);
    Toast.makeText(activity, "网络连接失败，请重新尝试", Toast.LENGTH_SHORT).show();
    activity.stopRefresh();
    // The empty-view message is set only when no rows are shown, so earlier results stay visible
    // after a failed reload.
    if (activity.adapter.getCount() == 0) {
      ((TextView) activity.noDataView.findViewById(R.id.refresh_tv)).setText("网络连接出错啦，请点击按钮加载");
      activity.listView.setEmptyView(activity.noDataView);
    }
  }

  @Override
  public void onSuccess(ResponseInfo<String> info) {
    if (ApiResponses.isSuccess(info.result)) {
      Log.e("refreshDatasuccess", info.result);
      activity.evaList = activity.parseEvaList(info.result);
      // A null parse keeps the rows already shown; otherwise the rows are replaced, not appended.
      if (activity.evaList != null) {
        activity.adapter.clear();
        activity.adapter.addItems(activity.evaList);
      }
      // This covers both an empty reply and a null parse when the adapter was already empty.
      if (activity.adapter.getCount() == 0) {
        ((TextView) activity.noDataView.findViewById(R.id.refresh_tv)).setText("该医生没有评价信息");
        activity.listView.setEmptyView(activity.noDataView);
      }
    } else {
      ((TextView) activity.noDataView.findViewById(R.id.refresh_tv)).setText(ApiResponses.parseErrorMessage(info.result));
      activity.listView.setEmptyView(activity.noDataView);
      Toast.makeText(activity, ApiResponses.parseErrorMessage(info.result), 1000).show();
    }
    activity.stopRefresh();
  }

  @Override
  public Context getContext() {
    return activity;
  }
}
