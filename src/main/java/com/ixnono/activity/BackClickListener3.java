package com.ixnono.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener{
	final AreaMapActivity activity;
	BackClickListener3(AreaMapActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// Call this right after finish so the exit uses the slide animations instead of the
		// default transition.
		activity.overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
	}
	
}
