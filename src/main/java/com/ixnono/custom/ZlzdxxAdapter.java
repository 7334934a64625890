/*
 * List adapter for diagnosis records. setInfos swaps in the list and refreshes. getView inflates
 * zdxx_item_layout rows once, caches their three TextViews in a TripleTextHolder tag and fills
 * them from getZdmc, getZdsj and getZdys.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.ZDXXInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断信息
 */
public class ZlzdxxAdapter extends BaseAdapter{
	private List<ZDXXInfo> infos = new ArrayList<ZDXXInfo>();
	private Context context;

	public ZlzdxxAdapter(Context context){
		this.context = context;
	}

	/**
	 * infos must not be null, since getCount reads its size directly.
	 */
	public void setInfos(List<ZDXXInfo> infos){
		this.infos = infos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Null or empty data returns the given view unchanged, possibly null.
		if(infos==null||infos.size()<=0){
			return convertView;
		}
		
		ZDXXInfo info = infos.get(position);
		TripleTextHolder holder=null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.zdxx_item_layout, null);
			
			holder = new TripleTextHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.bqzd_tv);
			holder.contentView = (TextView)convertView.findViewById(R.id.zdsj_tv);
			holder.footerView = (TextView)convertView.findViewById(R.id.zdys_tv);
			
			convertView.setTag(holder);
		}else{
			holder = (TripleTextHolder)convertView.getTag();
		}
		
		holder.titleView.setText(info.getZdmc());
		holder.contentView.setText(info.getZdsj());
		holder.footerView.setText(info.getZdys());
		convertView.setTag(holder);
		return convertView;
	}

}
