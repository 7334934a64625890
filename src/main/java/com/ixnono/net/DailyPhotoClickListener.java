/*
 * Dialog button handler that opens DailyPhotoActivity and then, if finishOnClick is set, calls
 * onBackPressed on the launching activity.
 */
package com.ixnono.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixnono.activity.DailyPhotoActivity;

class DailyPhotoClickListener implements DialogInterface.OnClickListener {
  private final Activity activity;
  private final boolean finishOnClick;
  
  DailyPhotoClickListener(Activity activity, boolean finishOnClick){
    this.activity = activity;
    this.finishOnClick = finishOnClick;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // 跳转至每日一图界面
    Intent intent = new Intent(activity, DailyPhotoActivity.class);
    // The new screen starts before the back press, so the photo screen still opens even when the
    // current one closes.
    activity.startActivity(intent);
    // 返回上一界面
    if (finishOnClick) {
      activity.onBackPressed();
    }
  }

}
