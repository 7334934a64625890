/*
 * Positive button of the schedule booking dialog. It dismisses the dialog and books with the
 * selectedDate and selectedRegisterNo that ScheduleItemClickListener stored, which may be "- -"
 * when the row lacked them.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class ScheduleConfirmListener implements DialogInterface.OnClickListener {
	final ScheduleItemClickListener parentListener;

	ScheduleConfirmListener(ScheduleItemClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parentListener.introActivity.preRegisterDialog.dismiss();
		this.parentListener.introActivity.preRegister(
				this.parentListener.introActivity.selectedDate,
				this.parentListener.introActivity.selectedRegisterNo);
	}
}
