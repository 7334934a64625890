/*
 * Click listener built for one pager image with its position. Each click starts PhotoPagerActivity
 * from the adapter's activity, passing the image list and that position.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 点击翻页中的图片，全屏打开照片画廊（PhotoPagerActivity），从这张图片开始
 */
class PhotoPagerClickListener implements View.OnClickListener {
	private final ImagePagerAdapter adapter;
	private final int position;

	PhotoPagerClickListener(ImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PhotoPagerActivity.class);
		// The list is cast to Serializable to go into the intent, so the adapter's list type must
		// be serializable or this cast throws.
		intent.putExtra("infos", (Serializable) adapter.images);
		intent.putExtra("infosposition", position);
		adapter.activity.startActivity(intent);
	}
}
