/*
 * Dialog button that opens the detail screen for the account in MainFragment.account, tagged with
 * the modinfo extra, then dismisses the dialog.
 */
package com.ixnono.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnono.fragment.MainFragment;

class GoToDetailListener implements DialogInterface.OnClickListener {

	final RegisterPageActivity activity;

	GoToDetailListener(RegisterPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity,
				RegisterDetailActivity.class);
		intent.putExtra("nowLogin", MainFragment.account);
		// RegisterDetailBackListener checks this extra and starts the menu when the detail screen
		// is left.
		intent.putExtra("modinfo", "modinfo");
		activity.startActivity(intent);
		activity.dialog.dismiss();
	}
}
