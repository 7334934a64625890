/*
 * Compresses the cropped avatar to JPEG, lowering quality until the output fits a size limit, then
 * starts the upload with those bytes.
 */
package com.ixnono.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ixnono.net.HttpHelper;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;

/** Confirm to upload cropped avatar */
class AvatarUploadClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	AvatarUploadClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			boolean isUpload = false;
			// i is the JPEG quality, starting at 60 and dropping by 20 each pass; j counts passes
			// for logging.
			int i = 60;
			int j = 0;
			do {
				j++;
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				activity.croppedBitmap.compress(Bitmap.CompressFormat.JPEG,
						i, baos);
				baos.flush();
				baos.close();
				byte[] temp = baos.toByteArray();
				i = i - 20;
				// Because i is lowered before the test, quality 60 output is sent if it is at most
				// 30 KiB, then 40, then 20; quality 0 output is sent when i falls below 0,
				// whatever its size.
				if ((i >= 0 && temp.length <= 30 * 1024) || i < 0) {
					isUpload = true;
					LogUtils.e(j + "");
					LogUtils.e(temp.length + "");

					byte[] uploadByte = baos.toByteArray();

					HttpHelper.sendPlainRequest(
							new AvatarUploadCallback(this, uploadByte),
							"upimg.do", null);
					break;
				}
			} while (!isUpload);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
