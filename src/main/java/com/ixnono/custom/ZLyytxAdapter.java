/*
 * List adapter for order reminders. Each yytx_item_layout row caches three TextViews in a
 * TextViewsHolder and shows one order's getKzys, getZxks and getYznr values.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.YZInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * 用药提醒Adapter
 */
public class ZLyytxAdapter extends BaseAdapter{
	private List<YZInfo> infos = new ArrayList<YZInfo>();
	private Context context;

	public ZLyytxAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Replaces the list without calling notifyDataSetChanged, so shown rows refresh only when the
	 * caller notifies.
	 */
	public void setInfos(List<YZInfo> infos1){
		this.infos = infos1;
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
		// A null or empty list returns the given view, possibly null.
		if(infos==null||infos.size()<=0){
			return convertView;
		}
		
		YZInfo info = infos.get(position);

		TextViewsHolder holder=null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.yytx_item_layout, null);
			
			holder = new TextViewsHolder();
			holder.firstText = (TextView)convertView.findViewById(R.id.kzys_tv);
			holder.secondText = (TextView)convertView.findViewById(R.id.zxks_tv);
			holder.thirdText = (TextView)convertView.findViewById(R.id.yz_tv);
			
			convertView.setTag(holder);
		}else{
			holder = (TextViewsHolder)convertView.getTag();//替代findViewById方法，有助于提高效率
		}
		
		holder.firstText.setText(info.getKzys());
		holder.secondText.setText(info.getZxks());
		// Empty content is set to empty text explicitly so a recycled row drops the previous
		// order's content; getYznr must not return null here.
		if(!info.getYznr().equals("")){
			holder.thirdText.setText(info.getYznr());
			convertView.setTag(holder);
		}else{
			holder.thirdText.setText("");
		}
		
		return convertView;
	}

}
