/*
 * ViewPager adapter for the photo viewer. Each page inflates an image layout and starts loading
 * that ImageDB's old URL through the activity's image loader. A PhotoPagerImageListener then shows
 * the result with the effect chosen by the item's status. Pages are added in instantiateItem and
 * removed in destroyItem, and the page view itself serves as the key object.
 */
package com.ixnono.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixnono.entity.ImageDB;

import java.util.ArrayList;
import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {

	final PhotoPagerActivity activity;
	private LayoutInflater inflater;
	private List<ImageDB> images = new ArrayList<ImageDB>();

	PhotoPagerAdapter(PhotoPagerActivity activity, List<ImageDB> items) {
		this.activity = activity;
		// The passed list replaces the default one, so the adapter reads the caller's list
		// directly and getCount follows its size.
		images = items;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View imageLayout = inflater.inflate(R.layout.item_pager_layout, view,
				false);
		assert imageLayout != null;
		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
		final ProgressBar progressBar = (ProgressBar) imageLayout
				.findViewById(R.id.loading);

		String imageUrl = new String();
		// 获得status
		int status = images.get(position).getStatus();

		imageUrl = images.get(position).getImg().getOldUrl();

		Log.e("Pagerurl", "position+url----" + position + "-" + imageUrl);
		activity.imageLoader.loadImage(imageUrl,
				new PhotoPagerImageListener(this, progressBar, status,
						imageView));
		// Index 0 puts the page first among the container's children; the returned view is the
		// object that isViewFromObject later compares against.
		view.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
