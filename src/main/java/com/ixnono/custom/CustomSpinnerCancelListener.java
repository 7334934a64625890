/*
 * Passes a cancel click to the builder's negativeListener as BUTTON_NEGATIVE; unlike the
 * CustomDialog variant, it does not dismiss the dialog itself.
 */
package com.ixnono.custom;

import android.content.DialogInterface;
import android.view.View;

class CustomSpinnerCancelListener implements View.OnClickListener {
    final CustomSpinnerDialog.Builder builder;
    private final CustomSpinnerDialog dialog;

    CustomSpinnerCancelListener(CustomSpinnerDialog.Builder builder,CustomSpinnerDialog dialog){
        this.builder=builder;
        this.dialog=dialog;
    }
    //重写点击监听器的监听事件，回调取消按钮的监听器
    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
