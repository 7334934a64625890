/*
 * Adapter for a popup list of ProductBean entries, each row showing its name in the platform's
 * one-line layout. Each row gets a click listener built from this adapter and the row position;
 * the handler is package-private so that listener can reach it.
 */
package com.ixnono.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.entity.ProductBean;

import java.util.List;

/**
 * 弹出选择列表的适配器：每行显示一个名称，点击后由IndexClickListener把行号发给handler
 */
public class ProductPopupAdapter extends BaseAdapter {
	private Context context;
	Handler handler;
	private List<ProductBean> list;

	public ProductPopupAdapter(Context context, Handler handler, List<ProductBean> list) {
		this.context = context;
		this.handler = handler;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing parent with false applies the parent's layout parameters without attaching
			// the row.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(android.R.id.text1);
		text.setText(list.get(position).getName());
		// A true flag shows the name in red; false shows it in black.
		text.setTextColor(list.get(position).getFlag() ? Color.RED : Color.BLACK);
		// Set on every call, so a reused row's listener holds its current position.
		convertView.setOnClickListener(new IndexClickListener(this, position));
		return convertView;
	}
}
