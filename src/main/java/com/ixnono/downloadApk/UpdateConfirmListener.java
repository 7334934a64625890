/*
 * Handles the positive button of the upgrade dialog. It dismisses the service's dialog and asks
 * Android to open the download URL with whichever app handles ACTION_VIEW for it. It then shows a
 * toast reporting whether that launch call went through.
 */
package com.ixnono.downloadApk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

	private final String url;
	private final int forceUpdate;

	/**
	 * The service that shows the update dialog.
	 */
	final IfApkNewService mService;

	UpdateConfirmListener(IfApkNewService service, String url,
			int forceUpdate) {
		this.mService = service;
		this.url = url;
		this.forceUpdate = forceUpdate;
	}

	public void onClick(final DialogInterface dialog, final int which) {

		mService.dialog.dismiss();

		try {

			Intent i = new Intent();
			i.setAction("android.intent.action.VIEW");
			i.setData(Uri.parse(url));
			// Needed because startActivity is called from a Service rather than an Activity;
			// Android rejects such a call unless it starts a new task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mService.startActivity(i);
			Toast.makeText(mService, "正在下载版本", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(mService, "下载地址出错", Toast.LENGTH_SHORT)
					.show();
		}
		// A forced update ends the process right after the launch attempt, whether or not it
		// succeeded.
		if (forceUpdate == 1) {
			System.exit(0);
		}

		if (forceUpdate == 1) {

			Log.e("focre", "1");

		}
	}

}
