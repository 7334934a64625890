/*
 * A touched view turns partly transparent on ACTION_DOWN and fully transparent on every later
 * action; returning false leaves the event unconsumed, so the view still handles its click.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PreregistrationNegativeTouchListener implements View.OnTouchListener {
  final preregistrationDialog.Builder builder;
  PreregistrationNegativeTouchListener(preregistrationDialog.Builder builder)
  {
    this.builder=builder;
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
