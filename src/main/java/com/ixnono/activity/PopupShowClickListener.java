/*
 * Click handler that shows the activity's dialog helper centred over the main view with no offset.
 */
package com.ixnono.activity;

import android.view.Gravity;
import android.view.View;

/*
 * 提醒对话框点击事件
 */
class PopupShowClickListener implements View.OnClickListener {
		final DailyPhotoActivity activity;

		PopupShowClickListener(DailyPhotoActivity dailyPhotoActivity) {
			activity=dailyPhotoActivity;
		}

		@Override
		public void onClick(View arg0) {
			activity.dialogHelper.showAtLocation(activity.mainView, Gravity.CENTER, 0, 0);
		}
	}
