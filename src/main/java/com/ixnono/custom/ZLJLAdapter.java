/*
 * List adapter for treatment records. prependResponses and appendResponses grow the list at either
 * end and refresh it. getView shows each record's getZdys, getZdmc and getJzsj values, plus up to
 * three distinct getZxks departments taken from its getYzList orders. Rows are inflated from
 * zljl_item_mod_layout and cache their views in a ZLJLViewHolder tag, which is set at the end of
 * getView.
 */
package com.ixnono.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.YZInfo;
import com.ixnono.entity.ZLJLResponse;

import java.util.ArrayList;
import java.util.List;

/*
 * 诊疗记录返回信息
 */
public class ZLJLAdapter extends BaseAdapter{
	private List<ZLJLResponse> responses = new ArrayList<ZLJLResponse>();
	private List<ZLJLResponse> pendingResponses = new ArrayList<ZLJLResponse>();
	private Context context;

	public ZLJLAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Returns the live list, so changes made outside appear after the next refresh.
	 */
	public List<ZLJLResponse> getResponses(){
		return responses;
	}
	
	/**
	 * Inserts at the front and keeps the order of the given list.
	 */
	public void prependResponses(List<ZLJLResponse> responses1){
		responses.addAll(0, responses1);
		Log.e("zljlAdd", responses1.size()+"");
		notifyDataSetChanged();
	}
	
	public void appendResponses(List<ZLJLResponse> responses1){
		responses.addAll(responses1);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return responses.size();
	}

	@Override
	public Object getItem(int position) {
		return responses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no records, the given view is returned, possibly null.
		if(responses.size()==0){
			return convertView;
		}
		
		ZLJLViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.zljl_item_mod_layout, null);
			
			holder = new ZLJLViewHolder(this);

			holder.docNameText=(TextView)convertView.findViewById(R.id.zl_docname);
			holder.illnessText=(TextView)convertView.findViewById(R.id.zl_bingli);
			holder.deptText1=(TextView)convertView.findViewById(R.id.zl_deparet_tv);	
			holder.deptText2=(TextView)convertView.findViewById(R.id.zl_deparet_tv2);		
			holder.deptText3=(TextView)convertView.findViewById(R.id.zl_deparet_tv3);
			holder.layout1 = (LinearLayout)convertView.findViewById(R.id.layout1);
			holder.layout2 = (LinearLayout)convertView.findViewById(R.id.layout2);
			holder.layout3 = (LinearLayout)convertView.findViewById(R.id.layout3);

			holder.timeText=(TextView)convertView.findViewById(R.id.zl_time_tv);
		}else{
			holder = (ZLJLViewHolder)convertView.getTag();//替代findViewById方法，有助于提高效率
		}
		
		//当前条目的诊疗记录
		ZLJLResponse response = responses.get(position);
		List<String> deps2 = new ArrayList<String>();
		List<String> deps = new ArrayList<String>();
		
		//收集医嘱中不重复的执行科室
		for(int i=0; i<response.getYzList().size(); i++){
			if(deps.contains(((YZInfo) response.getYzList().get(i)).getZxks())) 
				continue; 
			deps.add(((YZInfo) response.getYzList().get(i)).getZxks());
		}
		// Each layout's visibility is set explicitly because a recycled row keeps the visibility
		// from the record it showed before.
		if(deps.size()<=0){
			holder.layout1.setVisibility(View.GONE);
			holder.layout2.setVisibility(View.GONE);
			holder.layout3.setVisibility(View.GONE);
		}
		
		//设置就诊信息
		if(deps.size()==1){
			holder.layout1.setVisibility(View.VISIBLE);
			holder.layout2.setVisibility(View.GONE);
			holder.layout3.setVisibility(View.GONE);
			holder.deptText1.setText(deps.get(0));				
		}
		if(deps.size()==2){
			holder.layout1.setVisibility(View.VISIBLE);
			holder.layout2.setVisibility(View.VISIBLE);
			holder.layout3.setVisibility(View.GONE);
			holder.deptText1.setText(deps.get(0));
			holder.deptText2.setText(deps.get(1));
		}
		// When there are more than three departments, only the first three are shown.
		if(deps.size()>=3){
			holder.layout1.setVisibility(View.VISIBLE);
			holder.layout2.setVisibility(View.VISIBLE);
			holder.layout3.setVisibility(View.VISIBLE);
			holder.deptText1.setText(deps.get(0));
			holder.deptText2.setText(deps.get(1));
			holder.deptText3.setText(deps.get(2));
		}
		
		holder.docNameText.setText(response.getZdys());
		holder.illnessText.setText(response.getZdmc());
		holder.timeText.setText(response.getJzsj());
		// The tag is set here rather than at inflation, so a new row has its holder before it can
		// be recycled.
		convertView.setTag(holder);		
		return convertView;
	}
	
}
