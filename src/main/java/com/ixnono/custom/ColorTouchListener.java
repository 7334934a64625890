/*
 * Gives a view touch feedback: pressing sets one translucent background colour and any other
 * action sets another. Returning false leaves the event for the view's own handlers.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ColorTouchListener implements View.OnTouchListener {

	final EvaluateDailog.Builder builder;
	
	ColorTouchListener(EvaluateDailog.Builder builder) {
		this.builder= builder;;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(Color.parseColor("#8f19a0e4"));
			
		}else{
			v.setBackgroundColor(Color.parseColor("#00ff8e69"));
		}
		return false;
	}


	
}
