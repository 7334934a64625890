/*
 * Tints the touched view when a finger goes down and clears the tint on every other event, so a
 * tap runs ACTION_DOWN (tint on) then ACTION_UP (tint off).
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class CheckEvaluateTouchListener implements View.OnTouchListener {
    final CheckEvaluateDailog.Builder builder;

    CheckEvaluateTouchListener(CheckEvaluateDailog.Builder builder){
        this.builder=builder;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            v.setBackgroundColor(Color.parseColor("#8f19a0e4"));
        }else{
            v.setBackgroundColor(Color.parseColor("#00ff8e69"));
        }
        // Returning false leaves the touch unconsumed, so the view still handles it and fires its
        // click listener.
        return false;
    }
}
