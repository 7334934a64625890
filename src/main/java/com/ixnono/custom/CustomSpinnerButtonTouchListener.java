/*
 * Gives spinner dialog buttons pressed feedback: ACTION_DOWN sets a translucent fill, and every
 * other action resets it to a color with zero alpha.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class CustomSpinnerButtonTouchListener implements View.OnTouchListener {
    final CustomSpinnerDialog.Builder builder;

    CustomSpinnerButtonTouchListener(CustomSpinnerDialog.Builder builder){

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
        // Not consuming the event keeps the button's OnClickListener working.
        return false;
    }
}
