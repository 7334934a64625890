/*
 * Treats two radio groups as one set of four choices. Checking a button in one group clears the
 * other group and sets the builder's title to the chosen rating.
 */
package com.ixnono.custom;

import android.widget.RadioGroup;

import com.ixnono.activity.R;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final EvaluateDailog.Builder builder;
	
	RadioCheckListener(EvaluateDailog.Builder builder) {
		this.builder= builder;;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck on the other group fires this listener again, and booleanFlag makes that
		// nested call return at once.
		if (builder.booleanFlag == false) {
			builder.booleanFlag = true;
		}else return;
		
		if(group == builder.radioGroup1){
			builder.radioGroup2.clearCheck();
			switch (checkedId) {
			case R.id.manyi:
				builder.setTitle("满意");
				break;
			case R.id.feichang:
				builder.setTitle("非常满意");
				break;
			}
			
		}else if(group == builder.radioGroup2){
			builder.radioGroup1.clearCheck();
			switch (checkedId) {
			case R.id.yiban:
				builder.setTitle("一般满意");
				break;
			case R.id.bumanyi: 
				builder.setTitle("不满意");
				break;
			}
		}
		
		builder.booleanFlag = false;
	}

	
}
