/*
 * Shows touch feedback on spinner views: a partly see-through fill on ACTION_DOWN, a zero-alpha
 * color otherwise, and false returned so clicks still fire.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class CustomSpinnerTouchListener implements View.OnTouchListener {
    final CustomSpinnerDialog.Builder builder;

    CustomSpinnerTouchListener(CustomSpinnerDialog.Builder builder){

        this.builder=builder;
    }
    @Override
    //重写触摸监听器的监听事件
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            v.setBackgroundColor(Color.parseColor("#8f19a0e4"));
        }else{
            v.setBackgroundColor(Color.parseColor("#00ff8e69"));
        }
        return false;
    }
}
