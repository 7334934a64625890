/*
 * Back button handler that closes the map activity and uses the slide_in and slide_out animations
 * for the exit instead of the default ones.
 */
package com.ixnono.activity;

import android.view.View;

class AreaMapBackClickListener implements View.OnClickListener{
	final AreaMapActivity activity;
	AreaMapBackClickListener(AreaMapActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
	}
	
}
