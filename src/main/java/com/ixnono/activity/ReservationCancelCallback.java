/*
 * Drives a reservation cancel request for TongZhiDanActivity. A progress dialog shows at start and
 * hides on any outcome. A successful reply shows a toast and finishes the activity, a server error
 * reply shows the message ApiResponses extracts, and a network failure asks the user to check the
 * connection.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ReservationCancelCallback extends ResultListener<String> {
    final TongZhiDanActivity activity;

    ReservationCancelCallback(TongZhiDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgress("正在取消预约");
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        activity.hideProgress();
        Toast.makeText(activity, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> resultString) {
        // Progress is hidden before the body is inspected, so it goes away whether or not the
        // reply reports success.
        activity.hideProgress();
        Log.e("cancel", resultString.result);
        if (ApiResponses.isSuccess(resultString.result)) {
            Toast.makeText(activity, "取消预约成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity,
                    ApiResponses.parseErrorMessage(resultString.result),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
