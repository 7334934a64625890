/*
 * Per-page image-loader listener that shows a page's spinner while its image loads and hides it on
 * completion, cancellation or failure. A finished bitmap is copied and given to the page's
 * PhotoView together with the stored int. A failure logs a readable reason and shows the
 * loading-failed drawable.
 */
package com.ixnono.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.ixnono.photoview.PhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class PagerImageLoadingListener implements ImageLoadingListener {
    final ImagePagerAdapter pagerAdapter;
	private final ProgressBar progressBar;
	private final PhotoView photoView;
	/**
	 * Holds the value passed as tag, which the adapter fills from the record's status rather than
	 * the pager position.
	 */
	private final int position;

	PagerImageLoadingListener(ImagePagerAdapter imagePagerAdapter,
			ProgressBar spinner, PhotoView imageView, int tag) {
		pagerAdapter=imagePagerAdapter;
		progressBar=spinner;
		photoView=imageView;
		position=tag;
	}

	@Override
	public void onLoadingCancelled(String arg0,View arg1) {
		Log.e("instantiateItem", "onLoadingCancelled");
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		Log.e("instantiateItem", "onLoadingComplete");
		progressBar.setVisibility(View.GONE);
		try {
			// Copy errors, including a null bitmap, are caught and printed. The spinner stays
			// hidden, but no picture is set.
			photoView.a(arg2.copy(
					Bitmap.Config.ARGB_8888, true), position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1,
			FailReason failReason) {
		String message = "";
		// The reason text only feeds the log. Any unlisted type leaves it empty.
		switch (failReason.getType()) {
			case IO_ERROR:
				message = "Input/Output error";
				break;
			case DECODING_ERROR:
				message = "Image can't be decoded";
				break;
			case NETWORK_DENIED:
				message = "Downloads are denied";
				break;
			case OUT_OF_MEMORY:
				message = "Out Of Memory error";
				break;
			case UNKNOWN:
				message = "Unknown error";
				break;
			default:
				break;
		}
		Log.e("instantiateItem", "onLoadingFailed"+message);

			progressBar.setVisibility(View.GONE);
			// The fallback drawable replaces whatever the view showed, whatever the failure type.
			photoView.setImageResource(R.drawable.loading_failed);
	}

	@Override
	public void onLoadingStarted(String arg0,View arg1) {
		Log.e("instantiateItem", "onLoadingStarted");
		progressBar.setVisibility(View.VISIBLE);
	}
}
