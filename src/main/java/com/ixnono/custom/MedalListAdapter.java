/*
 * List adapter for medals. Each inflated medal_item row gets a MedalListHolder tag and its own
 * ImageLoaderHelper. Every bind loads the medal image URL into the icon and fills in the name and
 * description. Image and text binding sit in separate try blocks, so a failure in one still lets
 * the other run.
 */
package com.ixnono.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.MedalDB;

import java.util.ArrayList;
import java.util.List;

public class MedalListAdapter extends BaseAdapter{
	private List<MedalDB> medals = new ArrayList<MedalDB>();
	private Context context;
	private ImageLoaderHelper imageTask;
	
	public MedalListAdapter(Context context){
		this.context = context;
	}

	public void setMedals(List<MedalDB> medals) {
		this.medals = medals;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return medals.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the medal.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no medals, the given view is returned as it is, possibly null.
		if(medals==null||medals.size()<=0){
			return convertView;
		}
		
		MedalListHolder holder=null;
		if(convertView == null){
			holder = new MedalListHolder(this);
			
			//初始化ImageLoader对象
			imageTask = new ImageLoaderHelper();
			imageTask.init(context, R.drawable.empty_photo, R.drawable.empty_photo, R.drawable.empty_photo, R.drawable.empty_photo);
			
			convertView = LayoutInflater.from(context).inflate(R.layout.medal_item, null);
			holder.medalIcon=(ImageView)convertView.findViewById(R.id.img_view);
			holder.titleView=(TextView)convertView.findViewById(R.id.grid_item_text);
			holder.descView=(TextView)convertView.findViewById(R.id.medal_desc);
			
			// A bare number passed to setTextSize is in sp units.
			holder.titleView.setTextSize(12);
			convertView.setTag(holder);
		}else{
			//替代findViewById方法，有助于提高效率
			holder = (MedalListHolder)convertView.getTag();
		}
		
		//设置奖牌小图标
		try{
			imageTask.displayImage(medals.get(position).getImgUrl(), holder.medalIcon);
			Log.e("MedalImgUrl", "MedalImgUrl"+medals.get(position).getImgUrl());
		}catch(Exception e){
			e.printStackTrace();
			Log.e("MedalImgUrl-AdapterCatch", "MedalImgUrl-catch"+e.getMessage());
		}
		
		//显示奖牌的名字和描述
		try{
			holder.titleView.setText(medals.get(position).getName());
			holder.descView.setText(medals.get(position).getDesc());
		}catch(Exception e){
			e.printStackTrace();
			Log.e("MedalImgName-AdapterCatch", "MedalImgName-catch"+e.getMessage());
		}
		
		return convertView;
	}

}
