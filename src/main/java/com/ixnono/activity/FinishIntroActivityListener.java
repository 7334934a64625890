/*
 * Click handler that finishes the doctor intro screen; overridePendingTransition is called right
 * after finish so the slide animations apply to this exit.
 */
package com.ixnono.activity;

import android.view.View;

class FinishIntroActivityListener implements View.OnClickListener {
	final DorctorIntroActivity introActivity;

	FinishIntroActivityListener(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}

	@Override
	public void onClick(View v) {
		this.introActivity.finish();
		this.introActivity.overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
	}
}
