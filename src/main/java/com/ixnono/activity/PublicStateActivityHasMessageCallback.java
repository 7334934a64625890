package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;

/**
 * Handles the message-logo reply for one date key, setting the calendar logo days and caching the
 * result.
 */
class PublicStateActivityHasMessageCallback extends ResultListener<String> {

    final PublicStateActivity activity;

    private final String dateKey; // 对应当前的请求

    PublicStateActivityHasMessageCallback(PublicStateActivity activity_, String dateKey) {
        this.activity = activity_;
        this.dateKey = dateKey;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        Log.e("dsssssssssssssssssssss", "获取数据失败");
        activity.requestedDays.put(this.dateKey, false);

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Log.e("dsssssssssssssssssssss", arg0.result);
        try {
            Gson gson = new Gson();
            Type stateHasType = new PublicStateActivityHasMessageType(this).getType();
            HasMessageLogo logo = gson.fromJson(arg0.result, stateHasType);

            // A reply with no days leaves the popup's current logo days unchanged, but it is still
            // cached.
            if (logo.getDays() != null) {
                activity.popupWindow.markDates(logo.getDays());
            }

            activity.messageLogoCache.put(this.dateKey, logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is outside the try, so the entry returns to false even when decoding or a null logo
        // throws.
        activity.requestedDays.put(this.dateKey, false);
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
