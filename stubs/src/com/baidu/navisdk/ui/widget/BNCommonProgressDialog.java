/* Stand-in for the Baidu navigation SDK's progress dialog (a navigation engine's own UI, not served). */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;

public class BNCommonProgressDialog {
    private final ProgressDialog dialog;

    public BNCommonProgressDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
    }

    public BNCommonProgressDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
