/*
 * Forwards a confirm click to the builder's positiveListener with the dialog and BUTTON_POSITIVE;
 * the dialog is not dismissed here, so closing it is left to that callback.
 */
package com.ixnono.custom;

import android.content.DialogInterface;
import android.view.View;

class CheckEvaluateConfirmListener implements View.OnClickListener {
    final CheckEvaluateDailog.Builder builder;
    private final CheckEvaluateDailog dialog;

    CheckEvaluateConfirmListener(CheckEvaluateDailog.Builder builder,CheckEvaluateDailog dialog){
        this.builder=builder;
        this.dialog=dialog;
    }
    //重写点击监听器的监听事件，回调确定按钮的监听器
    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
