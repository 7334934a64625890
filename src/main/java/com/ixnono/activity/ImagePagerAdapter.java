/*
 * Pager adapter that builds one page per ImageDB record from item_pager_layout. For each page it
 * starts an image load into the page's PhotoView, with a listener that drives the page's spinner.
 * The list is held by reference, so the page count follows that list. Pages are added to and
 * removed from the container directly, and no pager state is saved or restored.
 */
package com.ixnono.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixnono.entity.ImageDB;
import com.ixnono.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

// 适配器
class ImagePagerAdapter extends PagerAdapter {
	List<ImageDB> images = new ArrayList<ImageDB>();
	private LayoutInflater inflater;
	final DailyPhotoActivity activity; 

	ImagePagerAdapter(DailyPhotoActivity dailyPhotoActivity, List images) {
		this.activity=dailyPhotoActivity;
		this.images = images;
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
		PhotoView imageView = (PhotoView) imageLayout
				.findViewById(R.id.image);
		final ProgressBar spinner = (ProgressBar) imageLayout
				.findViewById(R.id.loading);
		String url = new String();
		// The record's status, not the page position, is passed as the listener's last argument
		// and ends up in PhotoView.a.
		int tag = images.get(position).getStatus();

		url = images.get(position).getImg().getOldUrl();
		
		Log.e("Pagerurl","position+url+tag----"+position+"-"+url+"-"+tag);

		activity.imageLoader
				.displayImage(
						url,
						imageView,
						new PagerImageLoadingListener(this,spinner,imageView,tag));
		// The click listener receives the page position.
		imageView.setOnClickListener(new PhotoPagerClickListener(this, position));

		// Index 0 inserts the page at the front of the container. The returned layout is the
		// object isViewFromObject compares against.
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
