/*
 * General prompt dialog with a title, a message and up to two buttons. Callers chain Builder
 * setters and call create(), which inflates dialog_custom into a new CustomDialog with the Dialog
 * style and fills in the title and message. Each button is then set up on its own: a null caption
 * hides it, a caption gives it a touch listener, and a click listener is added only when a
 * listener was also given. The dialog can therefore show zero, one or two buttons.
 */
package com.ixnono.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixnono.activity.R;

//说明：自定义的提示dialog，标题、内容和确定、取消两个按键
public class CustomDialog extends Dialog {

    /**
     * Uses the default dialog theme; Builder.create uses the themed constructor instead.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    //说明：主要用于设置dialog属性及监听器
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * Package-private, so classes in this package that are given the builder can reach them.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Writes the same field as setMessage, so whichever of the two is called last wins.
         */
        public Builder setContent(String content) {
            return setMessage(content);
        }

        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            negativeListener = listener;
            return this;
        }

        /**
         * Builds a new dialog from the current fields on every call; an unset title or message
         * leaves that view with empty text.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.dialog_custom, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.custom_title)).setText(title);
            ((TextView) view.findViewById(R.id.custom_message)).setText(message);
            Button positive = (Button) view.findViewById(R.id.custom_positiveButton);
            if (positiveText != null) {
                positive.setText(positiveText);
                positive.setOnTouchListener(new CustomDialogButtonTouchListener(this));
                if (positiveListener != null) {
                    // Click listeners get the dialog as well as the builder; touch listeners get
                    // only the builder.
                    positive.setOnClickListener(new CustomDialogConfirmListener(this, dialog));
                }
            } else {
                positive.setVisibility(View.GONE);
            }
            Button negative = (Button) view.findViewById(R.id.custom_negtiveButton);
            if (negativeText != null) {
                negative.setText(negativeText);
                negative.setOnTouchListener(new CustomDialogTouchListener(this));
                if (negativeListener != null) {
                    negative.setOnClickListener(new CustomDialogCancelListener(this, dialog));
                }
            } else {
                negative.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            return dialog;
        }
    }
}
