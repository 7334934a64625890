/*
 * Forwards a confirm click to the builder's positiveListener as BUTTON_POSITIVE without dismissing
 * the dialog.
 */
package com.ixnono.custom;

import android.content.DialogInterface;
import android.view.View;

class EvaluateConfirmListener implements View.OnClickListener {
    final EvaluateDailog.Builder builder;
    private final EvaluateDailog dialog;

    EvaluateConfirmListener(EvaluateDailog.Builder builder, EvaluateDailog dialog){
        this.builder=builder;
        this.dialog=dialog;
    }
    //重写点击监听器的监听事件，回调确定按钮的监听器
    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
