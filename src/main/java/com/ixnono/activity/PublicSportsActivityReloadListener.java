/*
 * Click handler that asks PublicSportsActivity to fetch selectedDay again.
 */
package com.ixnono.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PublicSportsActivityReloadListener implements OnClickListener {
	PublicSportsActivityReloadListener(PublicSportsActivity activity) {
		super();
		this.activity = activity;
	}

	final PublicSportsActivity activity;

	@Override
	// 重新获取当前日期的公共数据
	public void onClick(View v) {
		// Passes selectedDay as it is, which is null after PublicSportsActivityPopupClearListener
		// has run.
		this.activity.fetchDay(this.activity.selectedDay);
	}
}
