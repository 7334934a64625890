/*
 * Closes the dialog held in the detail activity's dialog field; the dialog argument and button
 * index are ignored.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final RegisterDetailActivity activity;

	DismissDialogListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
	}
}
