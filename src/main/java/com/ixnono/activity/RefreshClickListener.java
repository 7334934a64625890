/*
 * Click handler that asks the daily photo activity to reload its day list, which serves as the
 * retry action.
 */
package com.ixnono.activity;

import android.view.View;

// 系统重现连接点击事件
class RefreshClickListener implements View.OnClickListener {
		final DailyPhotoActivity activity;

		RefreshClickListener(DailyPhotoActivity dailyPhotoActivity) {
			activity=dailyPhotoActivity;
		}

		@Override
		public void onClick(View arg0) {
			activity.loadDayList();
		}
}
