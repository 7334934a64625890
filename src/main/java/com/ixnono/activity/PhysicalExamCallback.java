/*
 * Handles the physical examination request with a progress dialog instead of an in-page loading
 * view. The dialog opens on start and is dismissed first on both failure and success. Failures and
 * API errors are reported as short toasts. A successful response is parsed into activity.examInfo
 * and, when that is non-null, logged by the activity.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PhysicalExamCallback extends ResultListener<String> {

    PhysicalExamCallback(PhysicalExaminationActivity activity) {
        super();
        this.activity = activity;
    }

    final PhysicalExaminationActivity activity;

    @Override
    public void onStart() {
        activity.showProgressDialog("正在获取体检信息");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dismissProgressDialog();
        Toast.makeText(activity, "访问失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dismissProgressDialog();
        if (ApiResponses.isSuccess(responseInfo.result)) {
            Log.e("PhysicalExaminationActivity", responseInfo.result);
            activity.examInfo = activity.parseExamInfo(responseInfo.result);
            // A null result from parseExamInfo still overwrites examInfo, but nothing more is done
            // with it.
            if (activity.examInfo != null) {
                activity.logExamData();
            }
        } else {
            Toast.makeText(activity,
                    ApiResponses.parseErrorMessage(responseInfo.result),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

}
