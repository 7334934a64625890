/*
 * Handles the negative button of the upgrade dialog by dismissing the service's current dialog.
 * For a forced update (forceUpdate 1), it also ends the process with System.exit(0), so declining
 * a forced upgrade closes the app.
 */
package com.ixnono.downloadApk;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

	private final int forceUpdate;

	/**
	 * The service that shows the update dialog.
	 */
	final IfApkNewService mService;

	UpdateCancelListener(IfApkNewService service,
			int forceUpdate) {
		this.mService = service;
		this.forceUpdate = forceUpdate;
	}

	public void onClick(final DialogInterface dialog, final int which) {

		mService.dialog.dismiss();
		if (forceUpdate == 1) {
			System.exit(0);
		}

	}
}
