/*
 * Handles the reply to a request for the calendar days that carry a message mark on
 * PublicActivity. On success, Gson parses the body, the marked days are drawn on the popup
 * calendar, and the result is cached under the request's date key.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.XqHasMessageLogo;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;

class PublicActivityHasMessageCallback extends ResultListener<String> {
    private final String dateKey; // 对应当前的请求
    final PublicActivity activity;

    PublicActivityHasMessageCallback(PublicActivity activity, String dateKey) {
        this.activity = activity;
        this.dateKey = dateKey;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        Log.e("dsssssssssssssssssssss", "获取数据失败");
        // A failure resets this key's requestedDays flag to false, just as onSuccess does at its
        // end.
        activity.requestedDays.put(this.dateKey, false);


    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Log.e("dsssssssssssssssssssss", arg0.result);
        try {
            Gson gson = new Gson();
            Type XqhasType = new PublicActivityHasMessageType(this).getType();
            XqHasMessageLogo logo = gson.fromJson(arg0.result, XqhasType);
            // 设置日历logo
            if (logo.getDays() != null) {
                activity.popupWindow.markDates(logo.getDays());
            }

            activity.messageLogoCache.put(this.dateKey, logo);
        } catch (Exception e) {
            // Any exception, including getDays() on a null parse result, is only printed; in that
            // case the cache is not written for this key, but the flag reset below still runs.
            e.printStackTrace();
        }
        activity.requestedDays.put(this.dateKey, false);
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
