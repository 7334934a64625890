/*
 * Builds a rating dialog from a fixed layout with a text box, two radio groups and up to two
 * buttons. Callers set a title, button texts and listeners on the Builder, then call create.
 * create inflates the layout, finds the widgets and attaches listener objects that each receive
 * the Builder itself, so they can read its fields. A button whose text was never set is hidden.
 */
package com.ixnono.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixnono.activity.R;

/**
 * Plain Dialog. Its nested Builder supplies its theme and content.
 */
public class EvaluateDailog extends Dialog {

    public EvaluateDailog(Context context) {
        super(context);
    }

    public EvaluateDailog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 评价对话框构建器
     */
    public static class Builder {

        /**
         * The widget fields are filled only inside create; before it runs they are null, and
         * getContentView returns null.
         */
        private Context context;

        private String title;
        private String positiveText;
        private String negativeText;
        private View contentView;
        private EditText contentEditText;
        /**
         * Package-private so the listener classes built with this Builder can reach the radio
         * groups and stored listeners.
         */
        RadioGroup radioGroup1, radioGroup2;
        /**
         * Starts false and is not changed by any code in this class.
         */
        Boolean booleanFlag = false;
        DialogInterface.OnClickListener positiveListener,
                negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String s) {
            title = s;
            return this;
        }

        public Builder setPositiveButton(String s,
                                         DialogInterface.OnClickListener onclicklistener) {
            positiveText = s;
            positiveListener = onclicklistener;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public View getContentView() {
            return contentView;
        }

        public Builder setNegativeButton(String s,
                                         DialogInterface.OnClickListener onclicklistener) {
            negativeText = s;
            negativeListener = onclicklistener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and overwrites contentView and the widget fields, so
         * the Builder reflects only the most recently created dialog.
         */
        public EvaluateDailog create() {
            LayoutInflater layoutinflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the R.style.Dialog theme via the two-argument constructor.
            EvaluateDailog noticeDialog = new EvaluateDailog(context,
                    R.style.Dialog);
            contentView = layoutinflater.inflate(R.layout.dialog_evaluate, null);
            noticeDialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            contentEditText = (EditText) contentView.findViewById(R.id.cotent);
            radioGroup1 = (RadioGroup) contentView.findViewById(R.id.radioGroup1);
            radioGroup2 = (RadioGroup) contentView.findViewById(R.id.radioGroup2);
            // Both groups share the same Builder instance through separate listener objects.
            radioGroup1.setOnCheckedChangeListener(new RadioCheckListener(this));
            radioGroup2.setOnCheckedChangeListener(new RadioCheckListener(this));
            // The touch listener is attached whenever the text is set, but the click listener is
            // attached only when a positive listener was also given.
            if (positiveText != null) {
                ((Button) contentView.findViewById(R.id.custom_positiveButton))
                        .setText(positiveText);
                ((Button) contentView.findViewById(R.id.custom_positiveButton))
                        .setOnTouchListener(new EvaluateTouchListener(this));
                if (positiveListener != null)
                    ((Button) contentView.findViewById(R.id.custom_positiveButton))
                            .setOnClickListener(new EvaluateConfirmListener(
                                    this, noticeDialog));
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
                contentView.findViewById(R.id.custom_positiveButton)
                        .setVisibility(View.GONE);
            }

            if (negativeText != null) {
                ((Button) contentView.findViewById(R.id.custom_negtiveButton))
                        .setText(negativeText);
                ((Button) contentView.findViewById(R.id.custom_negtiveButton))
                        .setOnTouchListener(new ColorTouchListener(this));
                // As with the positive button, a text without a listener leaves the button visible
                // but with no click handler from here.
                if (negativeListener != null)
                    ((Button) contentView.findViewById(R.id.custom_negtiveButton))
                            .setOnClickListener(new NegativeClickListener(
                                    this, noticeDialog));
            } else {
                contentView.findViewById(R.id.custom_negtiveButton)
                        .setVisibility(View.GONE);
            }

            // The same inflated view is given to setContentView, which makes it the dialog's
            // content.
            noticeDialog.setContentView(contentView);
            return noticeDialog;
        }
    }
}
