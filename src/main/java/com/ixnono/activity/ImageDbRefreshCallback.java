/*
 * Ends a pull-to-refresh of WaterFallActivity's image list. A successful reply whose parsed list
 * is non-empty replaces activity.imageList and hands it to the adapter. A failed request, an error
 * reply or an empty or null list shows a toast instead.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ImageDbRefreshCallback extends ResultListener<String> {
    final WaterFallActivity activity;

    ImageDbRefreshCallback(WaterFallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Log.e("onFailure", "" + msg);
        // onRefreshComplete runs on both the failure and success paths, so the refresh indicator
        // stops whatever the outcome.
        activity.listView.onRefreshComplete();

        Toast.makeText(activity, "网络出错啦,请重新尝试",
                1000).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> resultString) {
        Log.e("refreshImageDbRequest", "" + resultString.result);
        if (ApiResponses.isSuccess(resultString.result)) {
            // parseImageList runs once for each check and once more for the assignment, parsing
            // the same response string each time.
            if (activity.parseImageList(resultString.result) != null
                    && activity.parseImageList(resultString.result).size() > 0) {
                activity.imageList = activity.parseImageList(resultString.result);
                activity.adapter.setImages(activity.imageList);
            } else {
                Toast.makeText(activity, "您还没有获得图片",
                        1000).show();
            }
        } else {
            Toast.makeText(activity, "您还没有获得图片",
                    1000).show();
        }
        activity.listView.onRefreshComplete();
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
