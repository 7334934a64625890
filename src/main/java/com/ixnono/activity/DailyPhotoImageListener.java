/*
 * Image-loader callback for the daily photo screen. It shows the activity's progress bar while a
 * load runs and hides it when the load finishes, is cancelled or fails. A finished bitmap goes to
 * the activity's photo view together with the stored index, and a failed load shows the
 * loading-failed drawable.
 */
package com.ixnono.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class DailyPhotoImageListener implements ImageLoadingListener {

	final DailyPhotoActivity activity;
	private final int index;

	DailyPhotoImageListener(DailyPhotoActivity dailyPhotoActivity, int i) {
		activity=dailyPhotoActivity;
		index=i;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		activity.barInView.setVisibility(View.GONE);
		Log.e("displayImg", "onLoadingCancelled");
	}

	@Override
	public void onLoadingComplete(String arg0, View view, Bitmap bitmap) {
		activity.barInView.setVisibility(View.GONE);
		Log.e("displayImg", "onLoadingComplete");
		try {
			// A mutable ARGB_8888 copy is passed, not the loader's own bitmap. An exception from
			// copying, including a null bitmap, is only printed, and the bar stays hidden.
			activity.photoView.a(bitmap.copy(Bitmap.Config.ARGB_8888,
					true), index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadingFailed(String arg0, View view, FailReason arg2) {
		Log.e("displayImg", "onLoadingFailed");
		activity.barInView.setVisibility(View.GONE);
		activity.photoView.setImageResource(R.drawable.loading_failed);
	}

	@Override
	public void onLoadingStarted(String arg0, View view) {
		Log.e("displayImg", "onLoadingStarted");
		activity.barInView.setVisibility(View.VISIBLE);

	}
}
