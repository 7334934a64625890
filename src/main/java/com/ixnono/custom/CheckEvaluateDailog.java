/*
 * Read-only dialog showing one evaluation's satisfaction level, text and serial number, plus an
 * optional confirm button. Callers chain Builder setters and then call create(). create() inflates
 * dialog_checkevaluate into a new CheckEvaluateDailog with the Dialog style, writes each value
 * after its fixed label, and uses positiveText to decide whether the button is shown.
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

/**
 * 查看评价对话框：只读显示满意程度、评价内容和流水号
 */
public class CheckEvaluateDailog extends Dialog {

    public CheckEvaluateDailog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 查看评价对话框构建器
     */
    public static class Builder {

        private Context context;

        private String title;
        private String desc;
        private String content;
        private String transferFlow;
        private String positiveText;
        /**
         * Package-private, so classes of this package that hold the builder can read it.
         */
        DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String s) {
            title = s;
            return this;
        }

        public Builder setDesc(String s) {
            desc = s;
            return this;
        }

        public Builder setContent(String s) {
            content = s;
            return this;
        }

        public Builder setTransferFlow(String s) {
            transferFlow = s;
            return this;
        }

        public Builder setPositiveButton(String s,
                                         DialogInterface.OnClickListener onclicklistener) {
            positiveText = s;
            positiveListener = onclicklistener;
            return this;
        }

        /**
         * Example: if desc is never set, the satisfaction line reads 满意程度：null, because
         * concatenating a null String yields "null". The title, set without a label, shows empty
         * text instead.
         */
        public CheckEvaluateDailog create() {
            LayoutInflater layoutinflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CheckEvaluateDailog noticeDialog = new CheckEvaluateDailog(context,
                    R.style.Dialog);
            View contentView = layoutinflater.inflate(R.layout.dialog_checkevaluate, null);
            // FILL_PARENT is the older name of MATCH_PARENT, so the content takes the full width
            // and only the height it needs.
            noticeDialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) contentView.findViewById(R.id.custom_title)).setText(title);
            ((TextView) contentView.findViewById(R.id.desc)).setText("满意程度：" + desc);
            ((TextView) contentView.findViewById(R.id.content)).setText("评价内容：" + content);
            ((TextView) contentView.findViewById(R.id.tranflow)).setText("流水号：" + transferFlow);
            if (positiveText != null) {
                ((Button) contentView.findViewById(R.id.custom_positiveButton))
                        .setText(positiveText);
                ((Button) contentView.findViewById(R.id.custom_positiveButton))
                        .setOnTouchListener(new CheckEvaluateTouchListener(this));
                // A caption without a listener gives a labeled button with a touch listener but no
                // click listener.
                if (positiveListener != null)
                    ((Button) contentView.findViewById(R.id.custom_positiveButton))
                            .setOnClickListener(new CheckEvaluateConfirmListener(
                                    this, noticeDialog));
            } else {
                // Without a caption the button is hidden, even if a listener was set.
                contentView.findViewById(R.id.custom_positiveButton)
                        .setVisibility(View.GONE);
            }
            noticeDialog.setContentView(contentView);
            return noticeDialog;
        }
    }
}
