/*
 * Click handler that clears currentDay and shows the helper calendar centred on mainView.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class PublicStateActivityPopupClearListener implements OnClickListener {
	final PublicStateActivity activity;

	PublicStateActivityPopupClearListener(PublicStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While currentDay is null, PublicStateActivityAllDataCallback caches replies without
		// calling showDayStatus.
		this.activity.currentDay = null;
		this.activity.helper.showAtLocation(this.activity.mainView , Gravity.CENTER, 0, 0);
	}
}
