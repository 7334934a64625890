/*
 * Click handler that runs the host activity's back-press behaviour, then replaces the default
 * transition with the slide-in and slide-out animations.
 */
package com.ixnono.activity;

import android.view.View;

// 返回键监听事件
class ByTimeBackClickListener implements View.OnClickListener {
	final ByTimeDoctorActivityMod activity;

	ByTimeBackClickListener(ByTimeDoctorActivityMod byTimeDoctorActivityMod) {
		activity=byTimeDoctorActivityMod;
	}

	@Override
	public void onClick(View arg0) {
		activity.onBackPressed();
		// The override comes after onBackPressed so it applies to the closing transition.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}

}
