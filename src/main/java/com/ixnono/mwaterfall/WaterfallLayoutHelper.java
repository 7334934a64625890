/*
 * Wraps the shared Universal Image Loader instance. One options object shows a placeholder while
 * loading, for empty addresses and on failure, and caches in memory and on disk.
 */
package com.ixnono.mwaterfall;

import android.content.Context;
import android.widget.ImageView;

import com.ixnono.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 瀑布流图片加载：缩略图按 size 解码，setLoading(true) 暂停加载，false 继续
 */
public class WaterfallLayoutHelper {
	private final int size;
	private final DisplayImageOptions options;

	public WaterfallLayoutHelper(Context context, int size) {
		this.size = size;
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.empty_photo)
				.showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo)
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	/**
	 * true pauses and false resumes; because the loader is a single shared instance, this also
	 * affects images started elsewhere.
	 */
	public void setLoading(boolean pause) {
		if (pause) {
			ImageLoader.getInstance().pause();
		} else {
			ImageLoader.getInstance().resume();
		}
	}

	public void displayImage(String url, ImageView imageView) {
		// 解码目标大小
		imageView.setMaxWidth(size);
		imageView.setMaxHeight(size);
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
