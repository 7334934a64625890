/*
 * Handles the registration response for RegisterPageActivity. On success it marks the user logged
 * in, parses the returned user info and starts the activity's broadcast receivers. It then stores
 * the account and an MD5 signature of the password, resets indexes and asks the user to complete
 * their profile. On failure or a server error, the message goes both to a toast and to the page's
 * toast text view.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.custom.IndexResetHelper;
import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** Register callback */
class RegisterCallback extends ResultListener<String> {

    /**
     * Activity that supplies the typed account and password and receives all UI updates.
     */
    final RegisterPageActivity activity;

    RegisterCallback(RegisterPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        activity.dismissProgress();
        Toast.makeText(activity, "网络连接失败", 2000).show();
        activity.toastTextView.setText("网络连接失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        Log.e("result", info.result);
        if (ApiResponses.isSuccess(info.result)) {
            activity.dismissProgress();
            Toast.makeText(activity, "注册成功", 1000).show();
            LoginInfo.setLOGINSTATE("isLogin", activity);

            activity.parseUserInfo(info.result);
            activity.startBroadcastReceivers();
            LoginInfo.setACCOUNT(
                    activity.accountEdit.getText().toString(), activity);
            // Only the md5Sign result of the typed password is stored, not the plain text.
            LoginInfo.setPASSWORD(
                    AccountPwdProgress.md5Sign(activity.passwordEdit.getText()
                            .toString()), activity);
            IndexResetHelper.resetIndexes(activity);
            activity.showCompleteInfoDialog();
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, ApiResponses.parseErrorMessage(info.result),
                    2000).show();
            // The parsed message is concatenated with an empty string, so a null message shows as
            // the text null.
            activity.toastTextView.setText(ApiResponses.parseErrorMessage(info.result)
                    + "");
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
