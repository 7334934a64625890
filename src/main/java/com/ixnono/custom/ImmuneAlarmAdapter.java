/*
 * Lists ImmuneAlaram entries, one row per alarm with its date and vaccine in two text views. A new
 * row is inflated and its views cached in an ImmuneAlarmHolder stored as the tag, while recycled
 * rows reuse that tag. The upcoming flag, fixed at construction, picks which phrase precedes the
 * date.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.ImmuneAlaram;

import java.util.List;

public class ImmuneAlarmAdapter extends BaseAdapter {
	private List<ImmuneAlaram> alarms;
	private Context context;
	private boolean upcoming=false;

	public ImmuneAlarmAdapter(Context context, List<ImmuneAlaram> alarms,boolean upcoming) {
		this.context = context;
		this.alarms = alarms;
		this.upcoming=upcoming;
	}

	@Override
	public int getCount() {
		return alarms.size();
	}

	@Override
	public Object getItem(int position) {
		return alarms.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids do not stay with an alarm when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImmuneAlaram alarm = alarms.get(position);		
		ImmuneAlarmHolder immuneAlarmHolder = null;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated with no parent, so the root layout attributes of immune_alarm_item are not
			// applied against the list.
			convertView = inflater.inflate(R.layout.immune_alarm_item, null);
			immuneAlarmHolder = new ImmuneAlarmHolder();
			immuneAlarmHolder.dateText = (TextView) convertView
					.findViewById(R.id.textview1);
			immuneAlarmHolder.vaccineText = (TextView) convertView
					.findViewById(R.id.textview2);
			convertView.setTag(immuneAlarmHolder);
		} else {
			immuneAlarmHolder = (ImmuneAlarmHolder) convertView.getTag();
		}

		new String();
		if(upcoming){
			immuneAlarmHolder.dateText.setText("您未于" + alarm.getDate());
			immuneAlarmHolder.vaccineText.setText("注射"+ alarm.getVaccine());
		}else{
			immuneAlarmHolder.dateText.setText("请于" + alarm.getDate());
			immuneAlarmHolder.vaccineText.setText("注射" + alarm.getVaccine());
		}
		return convertView;
	}
}
