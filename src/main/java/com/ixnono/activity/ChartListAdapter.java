/*
 * Lets each chart list item build its own row: view creation is delegated to the BaseDataAdapter
 * item, and the item's getCount value serves as its view type.
 */
package com.ixnono.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixnono.custom.BaseDataAdapter;

import java.util.List;

class ChartListAdapter extends ArrayAdapter<BaseDataAdapter> {
  final ListViewLineChartActivity activity;

  public ChartListAdapter(ListViewLineChartActivity activity, Context ctx, List data) {
    super(ctx, 0, data);
    this.activity = activity;
  }

  @Override
  public int getItemViewType(int position) {
    // ListView requires this value to be between 0 and 2, because getViewTypeCount returns 3.
    return getItem(position).getCount();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getItem(position).getView(position, convertView, getContext());
  }

  @Override
  public int getViewTypeCount() {
    return 3;
  }
}
