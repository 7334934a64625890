/*
 * Loads the reservation notice for TongZhiDanActivity. Progress shows at start and hides on any
 * outcome. A successful reply is parsed into activity.notice, marks the activity as loaded and
 * fills its views, while an error reply or a network failure shows a toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ReservationQueryCallback extends ResultListener<String> {
    final TongZhiDanActivity activity;

    ReservationQueryCallback(TongZhiDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgress("正在获取预约单");
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        activity.hideProgress();
        Toast.makeText(activity, "访问失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> resultString) {
        activity.hideProgress();
        Log.e("result1", resultString.result);
        if (ApiResponses.isSuccess(resultString.result)) {
            Log.e("result2", resultString.result);
            // notice is assigned before fillViews runs. Setting loaded to true is what lets
            // ReservationClickListener go on to queryRegistration.
            activity.notice = activity.parseNotice(resultString.result);
            activity.loaded = true;
            activity.fillViews();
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
