/*
 * Highlights a view while it is pressed down and clears the highlight on any later touch event;
 * returning false keeps normal click delivery working.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class CustomDialogTouchListener implements View.OnTouchListener {
    final CustomDialog.Builder builder;

    CustomDialogTouchListener(CustomDialog.Builder builder){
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
