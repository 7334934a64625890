/*
 * Back button handler for ServiceIntroActivity. It acts like the system back key and sets no
 * custom animation.
 */
package com.ixnono.activity;

import android.view.View;

class ServiceIntroBackListener implements View.OnClickListener {

	final ServiceIntroActivity activity;

	ServiceIntroBackListener(ServiceIntroActivity s) {
		activity = s;
	}

	@Override
	public void onClick(View v) {
        activity.onBackPressed();
	}
}
