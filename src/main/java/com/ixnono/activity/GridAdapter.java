package com.ixnono.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.tortaro.vas.miles.helpers.GridItem;

/**
 * Grid over the fragment's imageResIds. checkedStates holds the selection by position.
 */
class GridAdapter
		 extends BaseAdapter {
	final XqUploadFragment fragment;
	private Context context;
	public GridAdapter(XqUploadFragment fragment,Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	/**
	 * index must lie within imageResIds or the array access throws.
	 */
	public Integer getImageResId(int index) {
		return fragment.imageResIds[index];
	}


	@Override
	public int getCount() {
		return fragment.imageResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return getImageResId(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItem gridItem;
		// Only new cells are created and sized. Recycled views are cast to GridItem, so they must
		// come from this adapter.
		if (convertView == null) {
			gridItem = new GridItem(context);
			gridItem.setLayoutParams(new AbsListView.LayoutParams(
						 AbsListView.LayoutParams.FILL_PARENT,
						 AbsListView.LayoutParams.FILL_PARENT));
		} else {
			gridItem = (GridItem) convertView;
		}
		gridItem.setImgResId(getImageResId(position));
		// Positions missing from checkedStates count as unchecked. Setting the state on every bind
		// stops a recycled cell from keeping an old check.
		gridItem.setChecked(fragment.checkedStates.get(position) == null ? false : fragment.checkedStates.get(position));
		gridItem.setText(fragment.getMoodText(position));
		return gridItem;
	}
}
