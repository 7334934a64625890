/*
 * Bridges an HTTP request's lifecycle to AreaInfoActivity: the activity's progress indicator shows
 * when the request starts and hides on either outcome. A failure shows the activity's errorMessage
 * as a toast, and a success loads the activity's web page.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AreaInfoCallback extends ResultListener<String> {
    final AreaInfoActivity activity;

    AreaInfoCallback(AreaInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        activity.hideProgress();
        Log.e("AreaInfo", "Failure");
        Toast.makeText(activity, activity.errorMessage, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> resultString) {

        // The page loads on any reply that reaches this method; the response body is only logged
        // and never checked.
        activity.loadWebPage();
        activity.hideProgress();
        Log.e("AreaInfo", resultString.result);
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
