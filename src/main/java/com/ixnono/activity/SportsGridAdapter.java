/*
 * Supplies the sports grid of SportsUploadFragment with one cell per entry in fragment.sportIcons.
 * Each cell is a GridItem showing that icon, the fragment's sport name for the position, and a
 * checked state read from fragment.selectedMap.
 */
package com.ixnono.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.tortaro.vas.miles.helpers.GridItem;

class SportsGridAdapter extends BaseAdapter {
    final SportsUploadFragment fragment;
    private Context context;

    public SportsGridAdapter(SportsUploadFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Indexes straight into sportIcons, so positions stay in range only because getCount reports
     * that array's length.
     */
    public Integer getImageResId(int position) {
        return fragment.sportIcons[position];

    }

    @Override
    public int getCount() {
        return fragment.sportIcons.length;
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

        GridItem gridItem = null;
        // A recycled convertView is cast back to GridItem, so only views this adapter created can
        // come back here. Each call resets the image, checked state and text, because a recycled
        // cell still holds the last position's values.
        if (convertView == null) {
            gridItem = new GridItem(context);
            gridItem.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            gridItem = (GridItem) convertView;
        }

        gridItem.setImgResId(getImageResId(position));
        // A position with no entry in selectedMap is drawn unchecked.
        gridItem.setChecked(fragment.selectedMap.get(position) == null ? false
                : fragment.selectedMap.get(position));
        gridItem.setText(fragment.sportName(position));

        return gridItem;
    }
}
