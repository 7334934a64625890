/*
 * Checks whether a newer app version exists, for SettingActivity. Progress shows at start and is
 * dismissed on either outcome, and a failed request shows a version-fetch error toast. On a
 * successful reply, the server's version is compared with the installed one. If the server's is
 * newer, the activity's upgrade dialog gets the update flag, download address and description
 * parsed from the same reply; otherwise the up-to-date toast shows.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.ixnono.net.VersionUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class VersionCheckCallback extends ResultListener<String> {
    final SettingActivity activity;

    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.e("service", "start");
        activity.showProgress("正在检测服务器版本");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Log.e("msg", msg);
        activity.dismissProgress();
        Toast.makeText(activity, "获取版本失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> resultString) {
        Log.e("reslut", resultString.result);
        activity.dismissProgress();
        try {
            if (ApiResponses.isSuccess(resultString.result)) {
                String versionName = activity.parseAppVersion(resultString.result);
                String versionCode = VersionUtils.getVersionCode(activity);
                Double versionCodeFloat = 0.0;
                Double curVersionCodeFloat = 0.0;
                // Both versions are compared as doubles. Installed 1.2 against server 1.3 opens
                // the dialog, while equal values or a lower server value show the up-to-date
                // toast.
                curVersionCodeFloat = Double.parseDouble(versionCode);
                versionCodeFloat = Double.parseDouble(versionName);
                if (curVersionCodeFloat < versionCodeFloat) {
                    Log.e("versionName", versionName);
                    activity.showUpgradeDialog(activity.parseIsUpdate(resultString.result), activity.parseAppUrl(resultString.result), activity.parseAppDesc(resultString.result));
                } else {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A reply that is not a success is treated the same as already having the latest
                // version.
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            // A version that cannot be parsed as a number ends the check here, with no message to
            // the user.
            e.printStackTrace();
        }

    }

    @Override
    public Context getContext() {
        return activity;
    }
}
