/*
 * Handles the reply to a sports upload from SportsUploadFragment. The fragment's loading state
 * turns on at start and off on either outcome. When the parsed state code contains "success", the
 * result is cached by day in the host PublicSportsActivity, shown there, and its scores are saved.
 * Other replies show the error message mapped from the code, and network or parse failures show an
 * upload failure toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnono.custom.CommonUtils;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.SportsAllJsonObject;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.DailyPhotoHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class SportsUploadCallback extends ResultListener<String> {
    final SportsUploadFragment fragment;

    SportsUploadCallback(SportsUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.setLoading(true);
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        CommonUtils.showToast(fragment.getActivity(), "上传失败", Toast.LENGTH_SHORT);
        fragment.setLoading(false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resultString) {
        // Loading ends before parsing, so it stops even when the body cannot be read.
        fragment.setLoading(false);

        try {
            // If the fragment is detached when the reply arrives, getActivity is null and the
            // reply is dropped. A host that is not a PublicSportsActivity fails the cast inside
            // the try and gets the failure toast.
            if (fragment.getActivity() != null) {
                PublicSportsActivity mActivity = (PublicSportsActivity) fragment
                        .getActivity();
                Log.e("SportsUploadFragmentdsssssssssssssssssssss", resultString.result);
                SportsAllJsonObject gsonData = new Gson().fromJson(
                        resultString.result,
                        new SportsUploadTypeToken(this).getType());
                if (gsonData.getStateCode().contains("success")) {
                    Log.e("code", gsonData.getStateCode());
                    mActivity.getSportsCache().put(gsonData.getDay(),gsonData);
                    mActivity.showSports(gsonData, true);

                    LoginInfo.setPublicScores(gsonData.getScores(), fragment.getActivity());

                    // When showDailyPhotoPrompt returns true, no success toast is shown and the
                    // fragment stays open. Otherwise the toast shows and back navigation leaves
                    // the fragment.
                    if (!DailyPhotoHelper.showDailyPhotoPrompt(
                            fragment.getActivity(), true)) {
                        CommonUtils.showToast(fragment.getActivity(), "上传成功",
                                Toast.LENGTH_SHORT);
                        fragment.getActivity().onBackPressed();
                    }
                } else {
                    CommonUtils.showToast(
                            fragment.getActivity(),
                            ApiResponses.getErrorMessage(gsonData
                                    .getStateCode()), Toast.LENGTH_SHORT);
                }

            }
        } catch (Exception e) {
            // Parse errors and a null state code end here with an upload failure message to the
            // user.
            e.printStackTrace();
            CommonUtils.showToast(fragment.getActivity(), "上传失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }
}
