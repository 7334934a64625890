/*
 * Negative button of the schedule booking dialog built by ScheduleItemClickListener; it only
 * dismisses the dialog held in introActivity.preRegisterDialog.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class ScheduleCancelListener implements DialogInterface.OnClickListener {
	final ScheduleItemClickListener parentListener;

	ScheduleCancelListener(ScheduleItemClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parentListener.introActivity.preRegisterDialog.dismiss();
	}
}
