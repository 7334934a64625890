/*
 * Click handler that closes the about screen and plays the slide_in and slide_out animations for
 * that exit.
 */
package com.ixnono.activity;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {

	final AboutActivity activity;
	
	AboutCloseListener(AboutActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
