/*
 * Fills a grid with medal images and names from a list of MedalDB entries. The constructor
 * configures the shared ImageLoader the same way as the news list. setMedals replaces the data and
 * refreshes the grid. getView reuses cells through a MedalGridHolder tag and binds each cell's
 * image and name in separate try blocks.
 */
package com.ixnono.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.MedalDB;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class MedalGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Starts empty so getCount is 0 until setMedals supplies a list.
	 */
	private List<MedalDB> medals;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	public MedalGridAdapter(Context context){
		medals = new ArrayList<MedalDB>();
		this.context = context;
		// 用于下载图片的ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCache(
						new TotalSizeLimitedDiscCache(StorageUtils
								.getCacheDirectory(context),
								new Md5FileNameGenerator(), 10 * 1024 * 1024))
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		imageLoader = ImageLoader.getInstance();
		// Re-initialises the shared ImageLoader instance that the library returns for every
		// caller.
		imageLoader.init(config);
		// These options set the loading and failure images, memory-only caching and square corners
		// (radius 0).
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.loading_before)
				.showImageForEmptyUri(R.drawable.loading_before)
				.showImageOnFail(R.drawable.loading_failed).cacheInMemory(true)
				.cacheOnDisc(false).displayer(new RoundedBitmapDisplayer(0))
				.build();
	}
	
	public void setMedals(List<MedalDB> medals) {
		this.medals = medals;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// setMedals stores the given reference, so getCount reads the caller's list directly.
		return medals.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position as an Integer, not the MedalDB entry.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// An empty or null list leaves arg1 as given, so no cell is inflated.
		if(medals != null && medals.size() > 0) {
			MedalGridHolder holder;
	        if(arg1 == null) {
	        	holder = new MedalGridHolder(this);
	        	arg1 = LayoutInflater.from(context).inflate(R.layout.medal_grid_item, null);
	        	holder.medalImage = (ImageView) arg1.findViewById(R.id.img_view);
	        	holder.medalName = (TextView) arg1.findViewById(R.id.grid_item_text);
	        	// Set once at inflation; in TextView's single-argument form 12 is in sp, and
	        	// recycled cells keep it.
	        	holder.medalName.setTextSize(12);
	        	arg1.setTag(holder);
	        }else {
	        	holder = (MedalGridHolder) arg1.getTag();
	        }

	        // An exception from loading is logged and swallowed, so the name below is still set.
	        try {
				imageLoader.displayImage(medals.get(arg0).getImgUrl(), holder.medalImage);
				Log.e("MedalImgUrl", "MedalImgUrl"+medals.get(arg0).getImgUrl());
			} catch (Exception e1) {
				e1.printStackTrace();
				Log.e("MedalImgUrl-AdapterCatch", "MedalImgUrl-catch"+e1.getMessage());
			}
	        // Guarded separately so an exception while setting the name is logged and the cell is
	        // still returned.
	        try {
				holder.medalName.setText(medals.get(arg0).getName());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("MedalImgName-AdapterCatch", "MedalImgName-catch"+e.getMessage());
			}
		}
		return arg1;
	}

}
