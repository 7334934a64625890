/*
 * Dialog button handler for an app update. It dismisses the settings dialog, opens url with
 * ACTION_VIEW so another app handles the download, and ends the app through exitApp when
 * updateType is 1.
 */
package com.ixnono.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
     private final  String url;
     private final  int updateType;

    UpdateDownloadClickListener(SettingActivity activity, String url, int updateType) {
        this.activity = activity;
        this.url = url;
        this.updateType = updateType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialog.dismiss();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task. A malformed address, or
            // one no app can open, falls into the catch and shows a download-address error toast.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            Toast.makeText(activity, "正在下载版本", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "下载地址出错", Toast.LENGTH_SHORT).show();
        }
        // The exit runs whether or not the download was started.
        if (updateType == 1) {
            activity.exitApp();
        }
        if (updateType == 1) {
            Log.e("focre", "1");
        }
    }
}
