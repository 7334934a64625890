/*
 * Dialog button that closes the register page's dialog and starts the menu activity, leaving the
 * register page unfinished.
 */
package com.ixnono.activity;

import android.content.DialogInterface;
import android.content.Intent;

class GoToMenuListener implements DialogInterface.OnClickListener {

	final RegisterPageActivity activity;

	GoToMenuListener(RegisterPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
		Intent intent = new Intent(activity,
				MenuActivity.class);
		activity.startActivity(intent);
	}
}
