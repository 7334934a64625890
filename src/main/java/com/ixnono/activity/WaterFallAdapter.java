/*
 * Backs the waterfall image list with a list of ImageDB records. setImages replaces the contents
 * and appendImages adds a page, and both notify the list to redraw. Each row shows the image's day
 * text and loads its URL through the activity's waterfallHelper into a 200 by 200 image view, with
 * a click handler bound to the row position. Rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.ixnono.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.entity.ImageDB;
import com.ixnono.mwaterfall.ScaleImageView;
import com.ixnono.mwaterfall.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WaterFallAdapter extends BaseAdapter {
	final WaterFallActivity activity;
	/**
	 * Starts as an empty list. ImageClickListener reads it and passes the whole list back when a
	 * row is clicked.
	 */
	List<ImageDB> images;
	private Context context;
	private XListView listView;

	public WaterFallAdapter(WaterFallActivity activity, Context context, XListView listView) {
		this.activity = activity;
		this.context = context;
		images = new ArrayList<>();
		this.listView = listView;
	}

	public void appendImages(List<ImageDB> imageList) {
		images.addAll(imageList);
		notifyDataSetChanged();
	}

	public void setImages(List<ImageDB> imageDBs) {
		if (images != null) images.clear();
		for (ImageDB image : imageDBs) {
			images.add(image);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int i) {
		return images.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ImageDB imageDB = images.get(i);

		if (convertView == null) {
			// The activity's imageLoader is set to the shared ImageLoader instance each time a new
			// row is inflated.
			activity.imageLoader = ImageLoader.getInstance();
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.infos_list, null);
			ViewHolder holder = new ViewHolder(this);
			holder.picture = (ScaleImageView) convertView.findViewById(R.id.news_pic);
			holder.time = (TextView) convertView.findViewById(R.id.news_time);
			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.picture.setImageWidth(200);
		holder.picture.setImageHeight(200);
		holder.time.setText(imageDB.getImg().getDay());

		activity.waterfallHelper.displayImage(imageDB.getImg().getNewUrl(), holder.picture);
		// A new listener is bound on every call, so a recycled row reports its current position
		// and not the one it was created for.
		holder.picture.setOnClickListener((new ImageClickListener(this, i)));
		return convertView;
	}

}
