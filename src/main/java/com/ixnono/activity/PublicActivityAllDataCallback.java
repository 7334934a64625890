/*
 * Handles one HTTP request for a day's public data on PublicActivity. onStart puts the screen into
 * a loading state and onFailure into a failed one. onSuccess parses the body with Gson, caches it
 * under this callback's date key, and shows it only if that key is still selectedDay. A reply for
 * a day that is no longer selected is therefore cached but not displayed.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.XqAllJsonObject;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PublicActivityAllDataCallback extends ResultListener<String> {
    private final String dateKey; // 对应当前的请求

    final PublicActivity activity;

    PublicActivityAllDataCallback(PublicActivity activity_, String dateKey) {
        activity = activity_;
        this.dateKey = dateKey;
    }

    @Override
    public void onStart() {

        activity.loadState = PublicActivityRefreshState.REFRESHING;
        activity.setLoading(true);
        activity.totalScore = 0;
        // Zeroes totalScore before the reply arrives, then redraws only the adapter item at
        // displayCount.
        activity.adapter.showSingleItem(activity.displayCount);
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.loadState = PublicActivityRefreshState.REFAIL;
        activity.setLoading(false);
        activity.adapter.showSingleItem(activity.displayCount);

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Log.e("xqresult", arg0.result);
        activity.setLoading(false);

        Gson gson = new Gson();


        try {
            Type XqAllJsonObjectType = new PublicActivityAllDataType(this).getType();
            XqAllJsonObject jsonObj = gson.fromJson(arg0.result, XqAllJsonObjectType);
            // The result is cached before the selection check, so the parsed day is kept even when
            // another day is now selected.
            activity.sportsCache.put(this.dateKey, jsonObj);
            if (activity.selectedDay != null
                    && activity.selectedDay.equals(this.dateKey)) {
                // 立即显示
                activity.showPublic(jsonObj, false);
                // Scores are stored only when this key is selected and also equals today's
                // yyyy-MM-dd date from the device clock; a key in any other format never matches.
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .format(new Date());
                if (today.equals(this.dateKey)) {
                    LoginInfo.setPublicScores(jsonObj.getScores(), activity);
                }
            }
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
            // A malformed body is treated like a network failure: REFAIL is set and the cache is
            // left unchanged, while setLoading(false) has already run above.
            activity.loadState = PublicActivityRefreshState.REFAIL;
            activity.adapter.showSingleItem(activity.displayCount);
        }

    }

    @Override
    public Context getContext() {
        return activity;
    }
}
