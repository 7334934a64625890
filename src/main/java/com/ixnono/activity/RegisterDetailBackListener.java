/*
 * Back button handler for the detail screen: finishes it and, when it was opened with the modinfo
 * extra set to modinfo, starts the menu activity.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

///** Back click listener */
class RegisterDetailBackListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailBackListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		// The null check keeps equals from throwing when the screen was opened without this extra.
		if (activity.getIntent().getStringExtra("modinfo") != null) {
			if (activity.getIntent().getStringExtra("modinfo")
					.equals("modinfo")) {
				Intent intent = new Intent(activity,
						MenuActivity.class);
				activity.startActivity(intent);
			}
		}
		activity.overridePendingTransition(
				R.anim.slide_in, R.anim.slide_out);
	}
}
