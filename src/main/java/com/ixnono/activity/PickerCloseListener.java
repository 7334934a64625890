/*
 * Dialog button that closes the activity's dialog and then submits the edited details through the
 * activity.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class PickerCloseListener implements DialogInterface.OnClickListener {

	final RegisterDetailActivity activity;

	PickerCloseListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.dialog.dismiss();
		activity.submitChanges();
	}
}
