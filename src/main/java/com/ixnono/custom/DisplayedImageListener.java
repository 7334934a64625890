/*
 * Runs a 500 ms fade-in on the image view the first time a given URI finishes loading with a
 * non-null bitmap, then records the URI so later loads of it are not animated.
 */
package com.ixnono.custom;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class DisplayedImageListener extends SimpleImageLoadingListener {

		/**
		 * Static, so every listener instance shares one record.
		 */
		static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean shouldAnimateImage = !shownUrls.contains(imageUri);
				if (shouldAnimateImage) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					shownUrls.add(imageUri);
				}
			}
		}
	}
