/*
 * Click handler that opens WaterFallActivity for a result with request code 1, so the daily photo
 * activity's result handling receives the answer.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class WaterFallClickListener implements View.OnClickListener {
		final DailyPhotoActivity activity;

		WaterFallClickListener(DailyPhotoActivity dailyPhotoActivity) {
			activity=dailyPhotoActivity;
		}

		@Override
		public void onClick(View v) {
			// 跳转到瀑布流参照照片页面
			Intent intent=new Intent(activity, WaterFallActivity.class);
			activity.startActivityForResult(intent, 1);

		}
	}
