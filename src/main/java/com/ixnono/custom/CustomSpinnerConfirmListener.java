/*
 * Passes a confirm click to the builder's positiveListener as BUTTON_POSITIVE; the dialog stays
 * open unless that callback dismisses it.
 */
package com.ixnono.custom;

import android.content.DialogInterface;
import android.view.View;

class CustomSpinnerConfirmListener implements View.OnClickListener {
    final CustomSpinnerDialog.Builder builder;
    private final CustomSpinnerDialog dialog;

    CustomSpinnerConfirmListener(CustomSpinnerDialog.Builder builder,CustomSpinnerDialog dialog){
        this.builder=builder;
        this.dialog=dialog;
    }
    //重写点击监听器的监听事件，回调确定按钮的监听器
    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
