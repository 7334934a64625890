package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.IndexInfo;

import java.util.ArrayList;
import java.util.List;

public class HealthInfoAdapter extends BaseAdapter {
    private Context context;

    /**
     * Nothing in this class adds to items, so getCount stays 0 unless the list is filled
     * elsewhere.
     */
    private List<IndexInfo> items;

    public HealthInfoAdapter(Context context) {
        items = new ArrayList<IndexInfo>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Unlike the other adapters, there is no empty-list guard. The item is fetched before the
        // view is prepared.
        IndexInfo indexInfo = items.get(position);

        // Check if an existing view is being reused, otherwise inflate a new view from the custom row layout
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item, null);
            SingleTextHolder holder = new SingleTextHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textview1);
            convertView.setTag(holder);
        }

        // Show the index name with its weight
        SingleTextHolder holder = (SingleTextHolder) convertView.getTag();
        // For example, name "A" with weight 3 is shown as "A(3)".
        holder.textView.setText(indexInfo.getIndexName() + "(" + indexInfo.getWeight() + ")");

        // Return the completed view to render on screen
        return convertView;
    }

}
