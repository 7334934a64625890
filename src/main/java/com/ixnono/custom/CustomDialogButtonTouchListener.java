/*
 * Tints a button on ACTION_DOWN and restores it on any other action, including ACTION_MOVE and
 * ACTION_UP.
 */
package com.ixnono.custom;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

//说明：按下按钮时修改其背景色
class CustomDialogButtonTouchListener implements View.OnTouchListener {
    final CustomDialog.Builder builder;

    CustomDialogButtonTouchListener(CustomDialog.Builder builder) {

        this.builder=builder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // Press color has alpha 8f, so it is partly see-through; the reset color has alpha 00
            // and draws nothing.
            v.setBackgroundColor(Color.parseColor("#8f19a0e4"));
        }else{
            v.setBackgroundColor(Color.parseColor("#00ff8e69"));
        }
        // False lets the button's own click handling continue.
        return false;
    }

}
