/*
 * Click handler for SettingActivity that opens ModPwdActivity, with the settings activity serving
 * as both the Intent context and the launcher.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class ModPwdClickListener implements View.OnClickListener {

	final SettingActivity activity;

	ModPwdClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View v) {
		Intent modpwd = new Intent(activity,
				ModPwdActivity.class);
		activity.startActivity(modpwd);
	}
}
