package com.ixnono.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PublicStateActivityReloadListener implements OnClickListener {
	final PublicStateActivity activity;

	PublicStateActivityReloadListener(PublicStateActivity activity) {
		this.activity = activity;
	}

	@Override
	// 重新获取当前日期的公共数据
	public void onClick(View v) {
		// Refetches whichever day is selected; currentDay may be null after the clear listener
		// runs.
		this.activity.requestDay(this.activity.currentDay);
	}
}
