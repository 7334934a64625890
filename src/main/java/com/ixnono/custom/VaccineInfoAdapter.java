/*
 * Lists JZInfo vaccination records, one row each: a new row from vaccine_info gets its six text
 * views cached in a VaccineInfoHolder tag, and recycled rows reuse it. Every bind overwrites all
 * six texts, so no value from a recycled row survives.
 */
package com.ixnono.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.JZInfo;

import java.util.ArrayList;
import java.util.List;

public class VaccineInfoAdapter extends BaseAdapter{
	/**
	 * The empty list is replaced by the constructor's argument, so a null argument makes getCount
	 * throw NullPointerException.
	 */
	private List<JZInfo> vaccineInfos = new ArrayList<JZInfo>() ;
	private Context context;
	public VaccineInfoAdapter(Context context,List<JZInfo> vaccineInfos)
	{
		this.context=context;
		this.vaccineInfos=vaccineInfos;
	}
	@Override
	public int getCount() {
		return vaccineInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return vaccineInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JZInfo jzInfo=vaccineInfos.get(position);
		VaccineInfoHolder vaccineInfoHolder=null;
		if (convertView==null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.vaccine_info, null);  
			vaccineInfoHolder=new VaccineInfoHolder();
			vaccineInfoHolder.yearMonthView=(TextView)convertView.findViewById(R.id.textView1);
			vaccineInfoHolder.orgView=(TextView)convertView.findViewById(R.id.textView2);
			vaccineInfoHolder.batchView=(TextView)convertView.findViewById(R.id.textView3);
			vaccineInfoHolder.manufacturerView=(TextView)convertView.findViewById(R.id.textView4);
			vaccineInfoHolder.timeView=(TextView)convertView.findViewById(R.id.textView5);
			vaccineInfoHolder.policyView=(TextView)convertView.findViewById(R.id.zhengci);
			convertView.setTag(vaccineInfoHolder);
		}
		else {
			vaccineInfoHolder=(VaccineInfoHolder) convertView.getTag();
		}
		
		// Both calls run on every bind, and android.util.Log.e throws NullPointerException on a
		// null message, so getYm and getOrg must not return null.
		Log.e("ym",jzInfo.getYm());
		Log.e("org",jzInfo.getOrg());
		vaccineInfoHolder.yearMonthView.setText(jzInfo.getYm());
		// Labels are prepended to these four fields while the year-month and policy text are shown
		// as given; a null field appears as "null" after its label through string concatenation.
		vaccineInfoHolder.orgView.setText("接种地点:"+jzInfo.getOrg());
		vaccineInfoHolder.batchView.setText("生产批号:"+jzInfo.getPh());
		vaccineInfoHolder.manufacturerView.setText("生产厂家:"+jzInfo.getSccj());
		vaccineInfoHolder.timeView.setText("接种时间:"+jzInfo.getDate());
		vaccineInfoHolder.policyView.setText(jzInfo.getZc());
		
		return convertView;
	}

}
