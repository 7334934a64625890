/*
 * Supplies one row per entry of SelectCity.cityNames to a list. It inflates city_item rows and
 * reuses recycled ones through a CityViewHolder kept in the view tag.
 */
package com.ixnono.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class CityAdapter extends BaseAdapter {
	final SelectCity city;

	private Context context;// 上下文

	CityAdapter(SelectCity selectCity, Context context) {
		city = selectCity;
		this.context = context;

	}

	public int getCount() {
		return city.cityNames.length;
	}

	/**
	 * Returns no item; getView reads the name directly from cityNames by position instead.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final CityViewHolder holder;

		// A new row is inflated and its TextView is looked up once. Recycled rows get their holder
		// back from the tag, so only setText runs on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.city_item, null);
			holder = new CityViewHolder(city);
			holder.cityName = (TextView) convertView.findViewById(R.id.city);



			convertView.setTag(holder);
		} else {
			// 复用已保存的 ViewHolder
			holder = (CityViewHolder) convertView.getTag();


		}


		holder.cityName.setText(city.cityNames[position]);

		return convertView;
	}

}
