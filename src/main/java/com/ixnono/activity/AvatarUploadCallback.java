/*
 * Handles the avatar upload request built by AvatarUploadClickListener. Before sending, it writes
 * the compressed JPEG bytes to a file and adds that file and the session token as body parameters.
 * While the request runs, the owning activity's loading indicator is shown. On success the
 * returned image path goes into the local user info and is broadcast, and the upload button is
 * hidden. On a network failure or a server error a message is shown and the upload button stays
 * visible so the user can retry. All UI work goes through the RegisterDetailActivity reached via
 * the listener.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixnono.custom.MyBroadcastSend;
import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

/** Image uploaded */
class AvatarUploadCallback extends ResultListener<String> {

	/**
	 * Listener that created this callback; its activity receives every UI update.
	 */
	final AvatarUploadClickListener owner;
        /**
         * JPEG bytes chosen by the listener's quality loop, written to disk only when the request
         * is intercepted.
         */
        private final byte[] imageBytes;

	AvatarUploadCallback(AvatarUploadClickListener owner, byte[] imageBytes) {
		this.owner = owner;
                this.imageBytes = imageBytes;
	}

	@Override
	public void onStart() {
		owner.activity.showLoading();
		LogUtils.e("onStart");
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LogUtils.e("onFailure" + s);
		Toast.makeText(owner.activity, "上传头像失败,请检查网络", 1000)
				.show();
		owner.activity.hideLoading();
		owner.activity.uploadImageButton
				.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		owner.activity.hideLoading();
		if (ApiResponses.isSuccess(info.result)) {
			Toast.makeText(owner.activity, "保存头像成功",
					1000).show();
			owner.activity.uploadImageButton
					.setVisibility(View.GONE);
			LogUtils.e(info.result);

			// parseHeadImg runs twice, once to test and once to store; the path is stored and
			// broadcast only when it parses to non-null.
			if (owner.activity.parseHeadImg(info.result) != null) {
				owner.activity.headImgPath = owner.activity
						.parseHeadImg(info.result);
				Log.e("upLoadImg", "upLoadImg" + owner.activity.headImgPath);
				owner.activity.localUserInfo
						.setHeadImg(owner.activity.headImgPath);
				MyBroadcastSend
						.sendModHeadImgBroadcast(owner.activity);
			}
		} else {
			Toast.makeText(owner.activity,
					ApiResponses.parseErrorMessage(info.result), 1000)
					.show();
			owner.activity.uploadImageButton
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean interceptRequest(RequestParams params) {
		try {
			params.addBodyParameter("token",
					LoginInfo.getTOKEN());
			// The file is first written under the internal files directory; if writing or adding
			// it throws, the catch retries under the external files directory.
			params.addBodyParameter(
					"headImg",
					RegisterDetailActivity.writeBytesToFile(imageBytes,
									owner.activity.getFilesDir().getAbsolutePath()
											+ "/upload.jpg"));
		} catch (Exception e) {
			e.printStackTrace();
                        // If the external attempt also throws, the request goes on with only the
                        // token parameter.
                        try {
                            params.addBodyParameter(
						"headImg",
						RegisterDetailActivity
								.writeBytesToFile(
                                                                        imageBytes,
										owner.activity
												.getExternalFilesDir(
														null)
												.getAbsolutePath()
														+ "/upload.jpg"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
		}
                // Returns true whether or not the image was attached.
                return true;
        }

	@Override
	public Context getContext() {
		return owner.activity;
	}
}
