/*
 * Lists route steps as text rows with an icon and start and end markers. Each step string is one
 * row; only the first row shows the head marker and only the last shows the bottom marker, so a
 * one-step list shows both. The icon follows the transport mode given at construction, and a step
 * whose text contains "步行" gets the walks drawable.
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

import java.util.ArrayList;

public class StepListAdapter extends BaseAdapter {

	private ArrayList<String> steps;
	private Context context;
	/**
	 * getView calls equals on this, so the constructor argument must not be null.
	 */
	private String trasportMode="";
	public StepListAdapter(Context context,ArrayList<String> steps,String trasportMode){
		this.context=context;
		this.steps=steps;
		this.trasportMode=trasportMode;
	}
	@Override
	public int getCount() {
		return steps.size();
	}

	@Override
	public Object getItem(int position) {
		return steps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String detail=steps.get(position);
		StepHolder stepHolder;
		if(convertView==null)
		{
			LayoutInflater inflater=LayoutInflater.from(context);
			convertView=inflater.inflate(R.layout.step_item	, null);
			stepHolder=new StepHolder();
			stepHolder.detailView=(TextView)convertView.findViewById(R.id.stepdetai);
			stepHolder.headPoint=(ImageView)convertView.findViewById(R.id.headpoint);
			stepHolder.bottomPoint=(ImageView)convertView.findViewById(R.id.bottompoint);
			stepHolder.leftImage=(ImageView)convertView.findViewById(R.id.leftimg);
			// The mode icon is set on inflate and restored on rebind for car and bus. Any mode other
			// than these three leaves the layout's own image.
			if(trasportMode.equals("byCar")){
				stepHolder.leftImage.setBackgroundResource(R.drawable.car_new);
			}
			else if(trasportMode.equals("byBus")) {
				stepHolder.leftImage.setBackgroundResource(R.drawable.bus_new);
			}else if(trasportMode.equals("byWalk")){
				stepHolder.leftImage.setBackgroundResource(R.drawable.walks);
			}
			convertView.setTag(stepHolder);
		}
		else {
			stepHolder=(StepHolder)convertView.getTag();
		}
		// Both checks run on every bind because a recycled row keeps the previous row's marker
		// visibility.
		if (position==0) {
			stepHolder.headPoint.setVisibility(View.VISIBLE);
		}
		else {
			// INVISIBLE rather than GONE keeps the marker's space, so every row keeps the same
			// layout.
			stepHolder.headPoint.setVisibility(View.INVISIBLE);
		}
		if (position==steps.size()-1) {
			stepHolder.bottomPoint.setVisibility(View.VISIBLE);
		}
		else {
			stepHolder.bottomPoint.setVisibility(View.INVISIBLE);
		}
		
		String str=new String();
		str=detail;
		// Logs each step's text at error level under the tag "detial" on every bind.
		Log.e("detial", detail);
		// The text check comes first, so a byCar route still shows the walks icon on a step
		// containing "步行".
		if (str.contains("步行")) {
			stepHolder.leftImage.setBackgroundResource(R.drawable.walks);
		} else if (trasportMode.equals("byCar")) {
			stepHolder.leftImage.setBackgroundResource(R.drawable.car_new);
		} else if (trasportMode.equals("byBus")) {
			stepHolder.leftImage.setBackgroundResource(R.drawable.bus_new);
		}
		stepHolder.detailView.setText(str);
		return convertView;
	}

}
