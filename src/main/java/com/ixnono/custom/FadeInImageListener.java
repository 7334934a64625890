/*
 * Fades an image in only the first time its URI finishes loading. The URI is then remembered, so
 * later loads of the same URI, such as in a recycled row, show the image at once.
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

/**
 * 下载图片渐现效果的类
 */
public class FadeInImageListener extends SimpleImageLoadingListener{
	
	final List<String> displayedUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
		if(loadedImage != null){
			ImageView imageV = (ImageView) imageView;
        	// This is a linear scan of every URI seen so far, and entries are never removed.
        	boolean imageFirstOnScreen = displayedUris.contains(imageUri);
        	if(!imageFirstOnScreen){
        		// The fade lasts 500 milliseconds.
        		FadeInBitmapDisplayer.animate(imageV, 500);
        		displayedUris.add(imageUri);
        	}
		}
	}
}
