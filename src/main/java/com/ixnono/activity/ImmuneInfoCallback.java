/*
 * Handles the immunization-record query made from the login screen and shows a progress indicator
 * while it runs. On a success reply, it saves the card-number history and the reply itself, then
 * opens ImmuneModActivity with the reply.
 */
package com.ixnono.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ImmuneInfoCallback extends ResultListener<String> {
  final ImmuneLoginActivity activity;

  ImmuneInfoCallback(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showProgress("正在获取免疫信息");
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    activity.dismissProgress();
    Toast.makeText(activity, "检查网络", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(ResponseInfo<String> info) {
    Log.e("result", info.result);
    // The indicator is dismissed before the outcome is checked, so it closes on both the success
    // and error paths.
    activity.dismissProgress();

    if (ApiResponses.isSuccess(info.result)) {
      activity.saveHistory("history", activity.cardNoEdit);
      activity.saveInmmuneInfo(info.result);
      Intent intent = new Intent(activity, ImmuneModActivity.class);
      // The raw reply string is passed to the next screen under the "result" key.
      intent.putExtra("result", info.result);
      activity.startActivity(intent);
    } else {
      Toast.makeText(activity, ApiResponses.parseErrorMessage(info.result), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public Context getContext() {
    return activity;
  }
}
