/*
 * Photo choice in the image-source dialog: closes the activity's dialog, then starts the camera
 * flow through the activity.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

/** 拍照*/
class CameraChoiceListener implements DialogInterface.OnClickListener {

	final RegisterDetailActivity activity;

	CameraChoiceListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.dialog.dismiss();
		activity.camera();
	}

}
