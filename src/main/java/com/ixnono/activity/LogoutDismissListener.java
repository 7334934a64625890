/*
 * Cancel button handler for the logout dialog. It only dismisses activity.dialog and leaves the
 * session as it is.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class LogoutDismissListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	LogoutDismissListener(SettingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.dialog.dismiss();
	}
}
