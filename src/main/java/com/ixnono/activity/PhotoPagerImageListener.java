/*
 * Receives one image load for a photo page, toggles that page's progress bar and decides how much
 * of the picture is covered. The status passed in selects the effect: 4 shows the bitmap as
 * loaded, while 0 to 3 mosaic a region anchored at the top-left corner. The mosaic result is also
 * stored in the activity's placeholderBitmap.
 */
package com.ixnono.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixnono.custom.BitmapMosaic;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class PhotoPagerImageListener implements ImageLoadingListener {

	final PhotoPagerAdapter pagerAdapter;

	PhotoPagerImageListener(PhotoPagerAdapter pagerAdapter, ProgressBar bar,
			int status, ImageView v) {
		this.pagerAdapter = pagerAdapter;
		this.progressBar = bar;
		this.effectIndex = status;
		this.imageView = v;
	}

	private final ProgressBar progressBar;
	private final int effectIndex;
	private final ImageView imageView;

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);

		Log.e("PhotoPagerActivity", "onLoadingComplete");
		// Starts as an empty rectangle and is filled only in the mosaic branches.
		Rect mosaicRect = new Rect();
		// Example for a 400×300 bitmap: status 0 covers all of it, 1 covers 300×300 (width times
		// 3, then divided by 4), 2 covers 200×300 and 3 covers 200×150. A status outside 0..4
		// leaves the rect empty when mosaic is called.
		if (effectIndex == 4) {
			imageView.setImageBitmap(loadedImage);
			Log.e("PhotoPagerActivity", "全部显示");
		} else {
			Log.e("PhotoPagerActivity",
					"随机第" + pagerAdapter.activity.randomValue + "种特效"
							+ "：马赛克,显示" + effectIndex + "/4");
			if (effectIndex == 0) {
				mosaicRect.set(0, 0, loadedImage.getWidth(),
						loadedImage.getHeight());
			} else if (effectIndex == 1) {
				mosaicRect.set(0, 0, loadedImage.getWidth() * 3 / 4,
						loadedImage.getHeight());
			} else if (effectIndex == 2) {
				mosaicRect.set(0, 0, loadedImage.getWidth() / 2,
						loadedImage.getHeight());
			} else if (effectIndex == 3) {
				mosaicRect.set(0, 0, loadedImage.getWidth() / 2,
						loadedImage.getHeight() / 2);
			}

			pagerAdapter.activity.placeholderBitmap = BitmapMosaic.mosaic(
					loadedImage, mosaicRect, 30);
			imageView.setImageBitmap(pagerAdapter.activity.placeholderBitmap);
		}

	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		progressBar.setVisibility(View.GONE);
		switch (failReason.getType()) {
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}
}
