/*
 * Positive button of the booking dialog opened by ShowPreRegisterDialogListener. It dismisses the
 * dialog, then books the date and register number of the activity's selectedInfo through
 * preRegister, so selectedInfo must be set before the dialog is confirmed.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class PreRegisterConfirmListener implements DialogInterface.OnClickListener {
	final ShowPreRegisterDialogListener parentListener;

	PreRegisterConfirmListener(ShowPreRegisterDialogListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parentListener.introActivity.preRegisterDialog.dismiss();
		this.parentListener.introActivity.preRegister(
				this.parentListener.introActivity.selectedInfo
						.getDate(),
				this.parentListener.introActivity.selectedInfo
						.getRegisterNo());
	}
}
