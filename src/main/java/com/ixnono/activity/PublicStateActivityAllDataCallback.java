/*
 * Handles one HTTP request for a day's status data on PublicStateActivity. onStart and onFailure
 * move the screen into the loading and failed states. onSuccess parses the body with Gson, caches
 * it in dayCache under this callback's date key, and shows it only if that key is still
 * currentDay.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.StateAllJsonObject;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PublicStateActivityAllDataCallback extends ResultListener<String> {
    final PublicStateActivity activity;

    private final String dateKey; // 对应当前的请求

    PublicStateActivityAllDataCallback(PublicStateActivity activity_, String dateKey) {
        super();
        this.activity = activity_;
        this.dateKey = dateKey;
    }

    @Override
    public void onStart() {

        activity.loadState = PublicStateActivityRefreshState.REFRESHING;
        activity.setLoading(true);
        activity.totalScore = 0;
        // Zeroes totalScore, then redraws only the adapter item at firstIndex.
        activity.adapter.showSingleItem(activity.firstIndex);
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {

        activity.loadState = PublicStateActivityRefreshState.REFAIL;
        activity.setLoading(false);
        activity.adapter.showSingleItem(activity.firstIndex);

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.setLoading(false);

        Gson gson = new Gson();
        Log.e("zt",arg0.result);
        Type StateAllJsonObjectType = new PublicStateActivityAllDataType(this).getType();
        StateAllJsonObject jsonObj = gson.fromJson(arg0.result, StateAllJsonObjectType);
        // Gson throws JsonSyntaxException on a malformed body and nothing here catches it, so in
        // that case dayCache and the scores stay unchanged.
        activity.dayCache.put(this.dateKey, jsonObj);
        if (activity.currentDay != null && activity.currentDay.equals(this.dateKey)) {
            // 立即显示
            activity.showDayStatus(jsonObj, false);

        }

        // Unlike the display step, saving scores does not depend on currentDay: any reply whose
        // key equals today's yyyy-MM-dd date from the device clock updates them.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (today.equals(this.dateKey)) {
            LoginInfo.setPublicScores(jsonObj.getScores(), activity);
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

}
