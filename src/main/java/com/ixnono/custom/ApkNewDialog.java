/*
 * Builds the upgrade prompt dialog. Callers chain Builder setters to store the title, version
 * notes, alert text and two button captions with their listeners, then call create(). create()
 * inflates dialog_apk_new into a new CustomDialog with the Dialog style and copies the stored
 * values into its views. Both buttons are always shown and wired, whether or not a caption or
 * listener was set.
 */
package com.ixnono.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixnono.activity.R;

//说明：升级提示dialog，标题、版本说明、提示语和是、否两个按键
public class ApkNewDialog {

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String alarm;
        private String positiveText;
        private String negativeText;
        /**
         * Package-private, unlike the text fields, so classes in this package that are given the
         * builder can reach them.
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

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setAlarm(String alarm) {
            this.alarm = alarm;
            return this;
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
         * Each call builds a fresh dialog from the current field values, so one builder can
         * produce several dialogs. A field left unset is null, and its view shows empty text.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.dialog_apk_new, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.apk_title)).setText(title);
            ((TextView) view.findViewById(R.id.apk_content)).setText(content);
            ((TextView) view.findViewById(R.id.apk_alarm)).setText(alarm);
            Button positive = (Button) view.findViewById(R.id.apk_positiveButton);
            positive.setText(positiveText);
            positive.setOnTouchListener(new ApkDialogTouchListener(this));
            // Click listeners receive the dialog as well as the builder; touch listeners receive
            // only the builder.
            positive.setOnClickListener(new ApkDialogPositiveListener(this, dialog));
            Button negative = (Button) view.findViewById(R.id.apk_negativeButton);
            negative.setText(negativeText);
            negative.setOnTouchListener(new ApkDialogCancelTouchListener(this));
            negative.setOnClickListener(new ApkDialogNegativeListener(this, dialog));
            dialog.setContentView(view);
            return dialog;
        }
    }
}
