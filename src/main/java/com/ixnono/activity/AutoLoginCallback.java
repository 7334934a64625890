/*
 * Finishes the automatic login that StartMainActivity starts, then sends message 1000 on the
 * activity's handler, the code StartMainHandler routes to goHome. A successful reply records the
 * login state, the parsed user info and the account, and tags homeIntent. Any other reply, a
 * network failure or an exception still sends the message. The activity must set loginStartTime
 * before the request, because the delay is measured from it.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AutoLoginCallback extends ResultListener<String> {
    final StartMainActivity activity;

    AutoLoginCallback(StartMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        try {
            // wait out whatever is left of the 2 seconds since the login started
            long skip = 2000L
                    - (System.currentTimeMillis() - activity.loginStartTime);
            // Example: 500 ms elapsed gives skip 1500 and a delayed send, while 2500 ms elapsed
            // gives -500 and an immediate send. A skip of exactly 2000 or more also sends at once;
            // that happens when no time has elapsed or the clock was set back.
            if (skip < 2000L && skip > 0) {
                activity.handler.sendEmptyMessageDelayed(
                        1000, skip);
            } else {
                activity.handler.sendEmptyMessage(1000);
            }
        } catch (Exception e2) {
            activity.handler.sendEmptyMessage(1000);
            e2.printStackTrace();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> resultString) {

        Log.e("autologinintenthttpLoginreslut", resultString.result);
        try {
            if (ApiResponses.isSuccess(resultString.result)) {
                Log.e("autologinInAtartSuccess", "autologinInAtartSuccess");
                LoginInfo.setLOGINSTATE("isLogin", activity);
                // userInfo is assigned before setLoginAccount reads its account below. A parse
                // error here falls into the catch, which still sends the message.
                activity.userInfo = activity.parseLoginResponse(resultString.result);
                StartMainActivity.cachedMessage = "isLogin";
                activity.homeIntent.putExtra("autologinintent", "fromStart");
                LoginInfo.setLoginAccount(activity.userInfo.getAccount(), activity);
            }
            // wait out whatever is left of the 2 seconds since the login started
            long skip = 2000L
                    - (System.currentTimeMillis() - activity.loginStartTime);
            if (skip < 2000L && skip > 0) {
                activity.handler
                        .sendEmptyMessageDelayed(1000, skip);
            } else {
                activity.handler
                        .sendEmptyMessage(1000);
            }
        } catch (Exception e2) {
            activity.handler.sendEmptyMessage(1000);
            e2.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
