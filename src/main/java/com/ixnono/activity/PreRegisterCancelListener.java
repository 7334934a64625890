/*
 * Negative button of the booking dialog opened by ShowPreRegisterDialogListener; it dismisses the
 * dialog stored on the intro activity and books nothing.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class PreRegisterCancelListener implements DialogInterface.OnClickListener {
	final ShowPreRegisterDialogListener parentListener;

	PreRegisterCancelListener(ShowPreRegisterDialogListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parentListener.introActivity.preRegisterDialog.dismiss();
	}
}
