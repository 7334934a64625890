/*
 * Drives the upload fragment through an upload request, showing loading on start and clearing it
 * on every reply. A reply is parsed with Gson into XqAllJsonObject. A state code containing
 * "success" stores the object in the host PublicActivity's day records under its day, shows it,
 * saves the returned scores, and then either shows the daily-photo prompt or toasts and goes back.
 * Other state codes toast the mapped error message.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnono.custom.CommonUtils;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.XqAllJsonObject;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.DailyPhotoHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;

class UploadCallback
		 extends ResultListener<String> {

	final XqUploadFragment fragment;

	UploadCallback(XqUploadFragment fragment) {this.fragment = fragment;}

	@Override
	public void onStart() {
		fragment.setLoading(true);
	}

	@Override
	public void onFailure(HttpException e, String s) {
		CommonUtils.showToast(fragment.getActivity(), "上传失败", Toast
					 .LENGTH_SHORT);

		fragment.setLoading(false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		fragment.setLoading(false);
		try {
			// A detached fragment has no activity, so the reply is then dropped without feedback.
			if (fragment.getActivity() != null) {
				PublicActivity activity = (PublicActivity) fragment.getActivity();
				Log.e("XqUploadFragmentdsssssssssssssssssssss",
							 responseInfo.result);
				Type type = new UploadTypeToken(this).getType();
				XqAllJsonObject xqAllJsonObject = new Gson().fromJson(responseInfo.result,
							 type);

				if (xqAllJsonObject.getStateCode().contains("success")) {
					activity.getDayRecords().put(xqAllJsonObject.getDay(), xqAllJsonObject);
					//更新界面显示
					activity.showPublic(xqAllJsonObject, true);
					LoginInfo.setPublicScores(xqAllJsonObject.getScores(), fragment.getActivity());

					// Only when showDailyPhotoPrompt returns false does the fragment toast success
					// and go back.
					if (!DailyPhotoHelper.showDailyPhotoPrompt(fragment.getActivity(), true)) {
						CommonUtils.showToast(fragment.getActivity(), "上传成功", Toast
									 .LENGTH_SHORT);
						//返回上一个页面
						fragment.getActivity().onBackPressed();
					}
				} else {
					CommonUtils.showToast(fragment.getActivity(), ApiResponses.getErrorMessage
								 (xqAllJsonObject.getStateCode()), Toast
								 .LENGTH_SHORT);
				}
			}
		} catch (Exception e) {
			// Any parse or cast failure, such as a host that is not a PublicActivity, ends in the
			// same upload-failed toast.
			e.printStackTrace();
			CommonUtils.showToast(fragment.getActivity(), "上传失败", Toast
						 .LENGTH_SHORT);
		}
	}

	@Override
	public Context getContext() {
		return fragment.getActivity();
	}
}
