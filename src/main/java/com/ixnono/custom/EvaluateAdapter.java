/*
 * List adapter for evaluation records. Rows are inflated from evaluateitem, their TextViews are
 * cached in an EvaluateItemHolder tag, and each bound row is handed to the ItemViewHost through
 * addView. getView also writes the row's content and description into evaContent and evaDesc, so
 * the two getters return the values of whichever row was bound last.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.activity.ItemViewHost;
import com.ixnono.activity.R;
import com.ixnono.entity.EvaluateInfo;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter{
	private List<EvaluateInfo> evaluates = new ArrayList<EvaluateInfo>();
	private ItemViewHost activity;
	private String evaContent;
	private String evaDesc;

	public EvaluateAdapter(ItemViewHost context){
		this.activity = context;
	}
	
	public String getEvaContent2() {
		return evaContent;
	}
	
	public void setEvaContent(String evaContent) {
		this.evaContent = evaContent;
	}
	
	/**
	 * Stores the given list reference itself, so later appends go into the caller's list.
	 */
	public void setEvaluates(List<EvaluateInfo> info){	
		this.evaluates = info;
		this.notifyDataSetChanged();
	}
	
	public String getEvaDesc2() {
		return evaDesc;
	}
	
	public void setEvaDesc(String evaDesc) {
		this.evaDesc = evaDesc;
	}
	
	/**
	 * Adds into the current list in place, so a list passed earlier to setEvaluates grows as well.
	 */
	public void appendEvaluates(List<EvaluateInfo> evaluates2){	
		evaluates.addAll(evaluates2);
		this.notifyDataSetChanged();
	}
	
	public List<EvaluateInfo> getEvaluates() {
		return evaluates;
	}

	/**
	 * Swaps in an empty list without notifying, so the view shows the change only after the next
	 * notify.
	 */
	public void clearEvaluates() {
		this.evaluates = new ArrayList<EvaluateInfo>();
	}

	@Override
	public int getCount() {
		return evaluates.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no data, the host still receives the position and the given view, which may be
		// null.
		if(evaluates==null||evaluates.size()<=0){
			activity.addView(position,convertView);
			return convertView;
		}

		EvaluateItemHolder holder;
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.evaluateitem, null);
			holder = new EvaluateItemHolder();
			
			holder.doctorNameText=(TextView)convertView.findViewById(R.id.doctorname);
			holder.satisfactionText=(TextView)convertView.findViewById(R.id.tranflow);
			holder.timeText=(TextView)convertView.findViewById(R.id.time);
			holder.evaluateText=(TextView)convertView.findViewById(R.id.evaluatetv);
			holder.evaCheckText=(TextView)convertView.findViewById(R.id.evachecktv);
			
			convertView.setTag(holder);
		}else{
			holder = (EvaluateItemHolder)convertView.getTag();
		}
		
		// Any exception while binding is swallowed, which can leave the row partly filled.
		try{
			String doctorName = evaluates.get(position).getDoctorName();
			
			evaContent = evaluates.get(position).getEvaContent();
			setEvaContent(evaContent);
			
			evaDesc = evaluates.get(position).getEvaDesc();
			setEvaDesc(evaDesc);
			
			String time = evaluates.get(position).getJzDay();
			String tranFlow = evaluates.get(position).getTranFlow();
			
			holder.doctorNameText.setText(doctorName);
			holder.satisfactionText.setText("满意度："+evaDesc);
			holder.timeText.setText("时间："+time);
			
			// Tag 1 shows the view label and tag 0 the evaluate label; any other tag keeps the
			// text a recycled view already had.
			if(evaluates.get(position).getTag()==1){
				holder.evaluateText.setTextColor(Color.parseColor("#deb977"));
				holder.evaluateText.setText("查看");
			}else if(evaluates.get(position).getTag()==0){
				holder.evaluateText.setTextColor(Color.parseColor("#3ca592"));
				holder.evaluateText.setText("评价");
			}
		}catch(Exception e){
		}
		convertView.setTag(holder);
		activity.addView(position,convertView);
		return convertView;
	}
}
