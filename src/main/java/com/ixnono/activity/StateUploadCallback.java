/*
 * Handles the reply to a state upload from StateUploadFragment. Loading turns on at start and off
 * on either outcome. When the parsed state code contains "success", the result is cached by day in
 * the host PublicStateActivity, shown there, and its scores are saved. Any other code shows its
 * mapped error message, and network or parse failures show an upload failure toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnono.custom.CommonUtils;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.StateAllJsonObject;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.DailyPhotoHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class StateUploadCallback extends ResultListener<String> {
    final StateUploadFragment fragment;

    StateUploadCallback(StateUploadFragment fragment) {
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
        fragment.setLoading(false);

        try {
            // A detached fragment returns null here, and the reply is then ignored. A host that is
            // not a PublicStateActivity fails the cast inside the try and gets the failure toast.
            if (fragment.getActivity() != null) {
                PublicStateActivity mActivity = (PublicStateActivity) fragment.getActivity();
                Log.e("XqUploadFragmentdsssssssssssssssssssss", resultString.result);
                StateAllJsonObject gsonData = new Gson().fromJson(resultString.result, new StateAllTypeToken(this).getType());

                if (gsonData.getStateCode().contains("success")) {
                    mActivity.getDayCache().put(gsonData.getDay(), gsonData);
                    mActivity.showDayStatus(gsonData, true);

                    LoginInfo.setPublicScores(gsonData.getScores(), fragment.getActivity());

                    // A true return from showDailyPhotoPrompt skips the success toast and the back
                    // navigation, so the fragment stays open.
                    if (!DailyPhotoHelper
                            .showDailyPhotoPrompt(fragment.getActivity(), true))

                    {
                        CommonUtils.showToast(fragment.getActivity(), "上传成功", Toast.LENGTH_SHORT);
                        fragment.getActivity().onBackPressed();
                    }
                } else {
                    CommonUtils.showToast(fragment.getActivity(), ApiResponses.getErrorMessage(gsonData.getStateCode()), Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            // Parse failures end here with an upload failure message to the user.
            e.printStackTrace();
            CommonUtils.showToast(fragment.getActivity(), "上传失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }
}
