package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.EvaListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价
 */
public class EvaluateForAllDoctorsListAdapter extends BaseAdapter {
    /**
     * Adapter for the list of all evaluations.
     */
    private Context context;
    private List<EvaListInfo> evaluations;

    public EvaluateForAllDoctorsListAdapter(Context context) {
        evaluations = new ArrayList<EvaListInfo>();
        this.context = context;
    }

    /**
     * The list is replaced and the change is notified, so the view drops its old rows.
     */
    public void clear() {
        evaluations = new ArrayList<EvaListInfo>();
        notifyDataSetChanged();
    }

    /**
     * 设置新的items.
     */
    public void setItems(List<EvaListInfo> items) {
        // The list is kept as given, so a later addItems appends into the caller's list. Passing
        // null breaks getCount and addItems.
        this.evaluations = items;
        notifyDataSetChanged();
    }

    /**
     * 添加新的items.
     */
    public void addItems(List<EvaListInfo> items) {
        this.evaluations.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return evaluations.size();
    }

    @Override
    public Object getItem(int position) {
        return evaluations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An empty list returns convertView unchanged, which may be null.
        if (evaluations != null && evaluations.size() > 0) {
            DoctorListViewHolder holder;

            // Check if an existing view is being reused, otherwise inflate a new view from the custom row layout
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.evaforallitem, null);
                holder = new DoctorListViewHolder(this);
                // The ids map crosswise to the holder names: time goes to titleText, desc to
                // subtitleText, content to detailText.
                holder.titleText = (TextView) convertView.findViewById(R.id.time);

                holder.subtitleText = (TextView) convertView.findViewById(R.id.desc);
                holder.detailText = (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                // View is being recycled, retrieve the viewHolder object from tag
                holder = (DoctorListViewHolder) convertView.getTag();
            }

            holder.titleText.setText(evaluations.get(position).getEvaTime());
            holder.detailText.setText("评价内容：" + evaluations.get(position).getEvaContent());
            holder.subtitleText.setText("满意程度：" + evaluations.get(position).getEvaDesc());

        }

        // Return the completed view to render on screen
        return convertView;
    }
}
