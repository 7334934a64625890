/*
 * Tints a button on ACTION_DOWN and resets it on every other action; returning false leaves click
 * handling to the button.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

//说明：按下按钮时修改其背景色
class EvaluateTouchListener implements View.OnTouchListener {
    final EvaluateDailog.Builder builder;

    EvaluateTouchListener(EvaluateDailog.Builder builder) {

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
