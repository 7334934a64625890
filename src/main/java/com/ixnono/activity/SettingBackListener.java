/*
 * Back button handler for SettingActivity. It finishes the activity, then applies slide_in and
 * slide_out to that exit.
 */
package com.ixnono.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingBackListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
