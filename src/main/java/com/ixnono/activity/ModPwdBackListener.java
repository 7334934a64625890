/*
 * Closes ModPwdActivity when clicked and sets slide_in and slide_out as the exit transition.
 */
package com.ixnono.activity;

import android.view.View;

class ModPwdBackListener implements View.OnClickListener {
	private final ModPwdActivity activity;

	ModPwdBackListener(ModPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
