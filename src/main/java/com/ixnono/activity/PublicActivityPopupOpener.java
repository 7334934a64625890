/*
 * Click handler that clears selectedDay and shows the calendar popup centred on mainView.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class PublicActivityPopupOpener implements OnClickListener {
	final PublicActivity activity;

	PublicActivityPopupOpener(PublicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While selectedDay is null, PublicActivityAllDataCallback caches replies but skips
		// showPublic.
		this.activity.selectedDay = null;
		this.activity.popupWindow.showAtLocation(this.activity.mainView , Gravity.CENTER, 0, 0);
	}
}
