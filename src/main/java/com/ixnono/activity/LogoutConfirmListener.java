/*
 * Confirm button handler for the logout dialog. It closes activity.dialog before calling logout.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

// 退出对话框监听
class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	LogoutConfirmListener(SettingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.dialog.dismiss();
		activity.logout();

	}

}
