/*
 * Back button handler for the register page: runs the back action, then applies the slide
 * transition animations.
 */
package com.ixnono.activity;

import android.view.View;

///** Back to previous */
class RegisterBackListener implements View.OnClickListener {

	final RegisterPageActivity activity;

	RegisterBackListener(RegisterPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
