/*
 * Click handler for SettingActivity that opens AboutActivity, with the settings activity serving
 * as both the Intent context and the activity that launches it.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {


	final SettingActivity activity;

	AboutClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity,
				AboutActivity.class);
		activity.startActivity(i);
	}
}
