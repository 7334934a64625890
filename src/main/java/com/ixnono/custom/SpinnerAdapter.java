/*
 * Shows SpinnerEntity items as rows with a text view, a radio button and an image view. Each
 * position's row is inflated once and kept in viewCache, so later calls return that same view and
 * only rebind the tag and text; the checked state and pressed image are applied only when the row
 * is first built.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.SpinnerEntity;

import java.util.HashMap;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter{
	/**
	 * Public map from position to row; a cached row is returned as it is, so an entity's later
	 * checked-state change does not reach a row already built.
	 */
	public HashMap<Integer, View> viewCache=new HashMap<Integer, View>();
	private Context context;
	private List<SpinnerEntity> entities;
	public SpinnerAdapter(Context context,List<SpinnerEntity> entities) {
		this.context=context;
		this.entities=entities;
	}
	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpinnerEntity entity=entities.get(position);
		SpinnerHolder spinnerHolder=null;
		// rows are cached per position rather than recycled
		if (viewCache.get(position)==null) {
			// The convertView passed in is ignored and replaced with a fresh inflation.
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listitem, null);
			spinnerHolder=new SpinnerHolder();
			spinnerHolder.textView=(TextView)convertView.findViewById(R.id.textview1);
      spinnerHolder.radioButton=(RadioButton)convertView.findViewById(R.id.radiobutton1);
			spinnerHolder.radioButton.setOnCheckedChangeListener(new SpinnerCheckListener(this));
			spinnerHolder.imageView=(ImageView)convertView.findViewById(R.id.radiobutton2);
			if(entity.getIsCheckedOrChoised()==true)
			{
				spinnerHolder.imageView.setImageResource(R.drawable.myradiobutton_press);
			}
			viewCache.put(position, convertView);
      // Set after the listener is attached, so SpinnerCheckListener is notified when this checks
      // the button.
      spinnerHolder.radioButton.setChecked(entity.getIsCheckedOrChoised());
			convertView.setTag(spinnerHolder);
		}
		else {
			convertView=viewCache.get(position);
			spinnerHolder=(SpinnerHolder)convertView.getTag();
		}
		spinnerHolder.tag= entity.getTag();
		spinnerHolder.textView.setText(entity.getTextView());
		return convertView;
	}


}
