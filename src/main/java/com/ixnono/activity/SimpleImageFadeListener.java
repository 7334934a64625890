/*
 * Fades an image in the first time its URL finishes loading and skips the fade on later loads of
 * the same URL.
 */
package com.ixnono.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class SimpleImageFadeListener extends SimpleImageLoadingListener {
	/**
	 * Static, so every instance shares one record of URLs already faded in; the list is
	 * synchronized so that concurrent callbacks do not corrupt it.
	 */
	static final List<String> displayedUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView iv = (ImageView) view;
			boolean firstDisplay = !displayedUris.contains(imageUrl);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(iv, 500);
				displayedUris.add(imageUrl);
			}
		}
	}
}
