/*
 * Receives the app-list response for the grid fragment. On both success and failure it ends the
 * pull-to-refresh spinner. A successful response replaces the fragment's app list only when
 * parsing yields at least one entry. The adapter is then refreshed from the fragment's list, new
 * or previous.
 */
package com.ixnono.fragment;

import android.content.Context;
import android.util.Log;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class DoctorInfoCallback extends ResultListener<String> {
    final FourthPageFragment fragment;

    DoctorInfoCallback(final FourthPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        Log.e("fouth", "getData ");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.e("failure", "failure");
        fragment.pullRefreshGrid.onRefreshComplete();

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String data = responseInfo.result;

        // Called before parsing, so the spinner stops even if the body is not a success.
        fragment.pullRefreshGrid.onRefreshComplete();
        if (ApiResponses.isSuccess(data)) {
            Log.e("doctorInfos", "doctorInfos" + data);
            // Parses the body up to three times; a null or empty result keeps the previous
            // appList.
            if (fragment.parseAppList(data) != null && fragment.parseAppList(data).size() != 0) {
                fragment.appList = fragment.parseAppList(data);
            }
            // size() is never negative, so the adapter is refreshed on every successful response.
            if (fragment.appList.size() >= 0) {
                Log.e("size", fragment.appList.size() + "");
                Log.e("size", fragment.appList.size() + "");
                fragment.appAdapter.refreshApps(fragment.appList);
            }

        }

    }

    @Override
    public Context getContext() {
        // The context the base listener uses is the fragment's Activity.
        return fragment.getActivity();
    }
}
