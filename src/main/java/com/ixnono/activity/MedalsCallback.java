/*
 * Applies the medal-list reply to MedalActivity. A non-empty list is stored in activity.medals and
 * passed to the adapter, with the grid shown. An empty list or an error reply shows the empty view
 * with an encouragement text and no button. A network failure also shows the empty view, with a
 * retry button only for a logged-in user.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class MedalsCallback extends ResultListener<String> {

    private final MedalActivity activity;

    MedalsCallback(final MedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showFailure();
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Log.e("getMedalsFailure", "" + msg);
        activity.showEmpty();
        // Only the exact state string "isLogin" counts as logged in; any other value gets the
        // log-in prompt, and the button is removed with GONE.
        if (LoginInfo.getLOGINSTATE(activity).equals("isLogin")) {
            activity.refreshButton.setVisibility(View.VISIBLE);
            activity.refreshText.setText("网络出错啦，请点击按钮重新加载");
        } else {
            activity.refreshButton.setVisibility(View.GONE);
            activity.refreshText.setText("您未登录，请先登录");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("getMedals", "" + responseInfo.result);
        if (ApiResponses.isSuccess(responseInfo.result)) {
            // parseMedals runs again at each use here; a null or zero-size result goes to the
            // empty branch.
            if (activity.parseMedals(responseInfo.result) != null
                    && activity.parseMedals(responseInfo.result).size() > 0) {
                activity.showGrid();
                activity.medals = activity.parseMedals(responseInfo.result);
                activity.adapter.setMedals(activity.medals);
            } else { //勋章数据为空
                activity.showEmpty();
                activity.refreshText.setText("您还没有获得任何勋章，继续努力吧！");
                // INVISIBLE hides the button but keeps its layout space, unlike the GONE used for
                // logged-out users.
                activity.refreshButton.setVisibility(View.INVISIBLE);
            }

        } else {  //获取失败
            activity.showEmpty();
            activity.refreshText.setText("您还没有获得任何勋章，继续努力吧！");
            activity.refreshButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
