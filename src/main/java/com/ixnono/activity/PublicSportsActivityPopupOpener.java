/*
 * Click handler that shows the dialogHelper calendar centred on mainView. Unlike the clear
 * listener, it leaves selectedDay unchanged, so replies for that day still display.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class PublicSportsActivityPopupOpener implements OnClickListener {
	PublicSportsActivityPopupOpener(PublicSportsActivity activity) {
		super();
		this.activity = activity;
	}

	final PublicSportsActivity activity;

	@Override
	public void onClick(View v) {
		this.activity.dialogHelper.showAtLocation(this.activity.mainView,
				Gravity.CENTER, 0, 0);
	}
}
