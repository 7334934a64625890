/*
 * Shows a list of AppStore entries, one row per app, with its name and an icon loaded from its
 * URL.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.AppStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表适配器：每行显示应用图标和名称
 */
public class AppListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ImageLoaderHelper iconLoader = new ImageLoaderHelper();
	private List<AppStore> apps = new ArrayList<AppStore>();

	public AppListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// The same drawable is passed for all three image roles; 20 is passed on to
		// ImageLoaderHelper unchanged.
		iconLoader.init(context, R.drawable.home_doctor_selector, R.drawable.home_doctor_selector,
				R.drawable.home_doctor_selector, 20);
	}

	public void setApps(List<AppStore> apps) {
		// Clears and refills the adapter's own list, so later changes to the caller's list do not
		// show. A null list throws in addAll after the old entries are already gone.
		this.apps.clear();
		this.apps.addAll(apps);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gird_item_layout, null);
		}
		((TextView) convertView.findViewById(R.id.app_name)).setText(apps.get(position).getName());
		iconLoader.displayImage(apps.get(position).getIconUrl(),
				(ImageView) convertView.findViewById(R.id.app_img));
		return convertView;
	}
}
