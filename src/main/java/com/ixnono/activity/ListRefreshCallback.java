/*
 * Handles a pull-to-refresh request for PullToRefreshListActivity. A non-empty parsed result is
 * appended to the adapter. Either way, pull from start is enabled again when the request ends.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** 下拉刷新回调 */
class ListRefreshCallback extends ResultListener<String> {

    final PullToRefreshListActivity activity;

    ListRefreshCallback(PullToRefreshListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.e("start", "start");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        Log.e("load", "load");
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Log.e("msg", "" + msg);
        // Failure shows a toast and leaves the current rows and empty view untouched.
        Toast.makeText(activity, "网络连接失败，请重新尝试", Toast.LENGTH_SHORT).show();
        activity.enablePullFromStart();
        activity.infoAdapter.getCount();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        activity.informations = activity.parseInformationList(info.result);

        // Null or empty results add nothing; items are appended without clearing, unlike
        // ListLoadCallback.
        if (activity.informations != null) {
            if (activity.informations.size() > 0) {
                activity.infoAdapter.addItems(activity.informations);

                Log.e("index", activity.pageIndex + "");
            }
        }
        activity.infoAdapter.getCount();
        activity.enablePullFromStart();
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
