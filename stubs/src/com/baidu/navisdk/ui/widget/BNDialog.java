/* Stand-in for the Baidu navigation SDK's two-button dialog (a navigation engine's own UI, not served). A button closes it, then calls its listener. */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class BNDialog {
    public interface OnNaviClickListener {
        void onClick();
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private String title, message, firstText, secondText;
    private OnNaviClickListener first, second;
    private boolean backKey;

    public BNDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public BNDialog enableBackKey(boolean enable) {
        backKey = enable;
        return this;
    }

    public BNDialog setTitleText(String text) {
        title = text;
        return this;
    }

    public BNDialog setContentMessage(String text) {
        message = text;
        if (dialog != null) {
            dialog.setMessage(text);
        }
        return this;
    }

    public BNDialog setFirstBtnText(String text) {
        firstText = text;
        return this;
    }

    public BNDialog setSecondBtnText(String text) {
        secondText = text;
        return this;
    }

    public BNDialog setOnFirstBtnClickListener(OnNaviClickListener l) {
        first = l;
        return this;
    }

    public BNDialog setOnSecondBtnClickListener(OnNaviClickListener l) {
        second = l;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            builder.setTitle(title).setMessage(message).setCancelable(backKey);
            if (firstText != null) {
                builder.setPositiveButton(firstText, click(first));
            }
            if (secondText != null) {
                builder.setNegativeButton(secondText, click(second));
            }
            dialog = builder.create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private DialogInterface.OnClickListener click(final OnNaviClickListener l) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (l != null) {
                    l.onClick();
                }
            }
        };
    }
}
