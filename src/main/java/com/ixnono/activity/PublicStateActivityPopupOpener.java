package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class PublicStateActivityPopupOpener implements OnClickListener {
	final PublicStateActivity activity;

	PublicStateActivityPopupOpener(PublicStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves currentDay set, so a pending reply for that day still displays when it arrives.
		this.activity.helper.showAtLocation(this.activity.mainView , Gravity.CENTER, 0, 0);
	}
}
