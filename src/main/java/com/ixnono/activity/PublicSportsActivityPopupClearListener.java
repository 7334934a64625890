/*
 * Click handler that clears selectedDay and then shows the dialogHelper calendar centred on
 * mainView.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class PublicSportsActivityPopupClearListener implements OnClickListener {
	PublicSportsActivityPopupClearListener(PublicSportsActivity activity) {
		super();
		this.activity = activity;
	}

	final PublicSportsActivity activity;

	@Override
	public void onClick(View v) {
		// While selectedDay is null, PublicSportsActivityAllDataCallback still caches replies but
		// does not call showSports.
		this.activity.selectedDay = null;
		this.activity.dialogHelper.showAtLocation(this.activity.mainView,
				Gravity.CENTER, 0, 0);
	}
}
