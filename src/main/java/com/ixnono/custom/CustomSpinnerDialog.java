/*
 * Single-choice list dialog with a title and up to two buttons. Builder keeps the items plus the
 * selected text and its index. setSelected derives the index from the items present at that
 * moment, so setItems has to be called first. create() builds a SpinnerAdapter from the items and
 * the selected text, stores it in the builder, and registers an item-click listener that holds the
 * builder. Buttons are hidden without a caption and get a click listener only when a listener was
 * also given.
 */
package com.ixnono.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.SpinnerEntity;

//说明：自定义的单选列表dialog，标题、单选列表和确定、取消两个按键
public class CustomSpinnerDialog extends Dialog {

    public CustomSpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    //说明：主要用于设置列表、选中项及监听器
    public static class Builder {
        private Context context;
        private String title;
        /**
         * Starts empty, so setSelected and create still work when setItems is never called.
         */
        private String[] items = new String[0];
        private String positiveText;
        private String negativeText;
        /**
         * -1 means no selection, the same value indexOf returns when the text is not found.
         */
        private int selectedPosition = -1;
        String selected;
        SpinnerAdapter adapter;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        //默认选中项：与列表中相同的文字
        public Builder setSelected(String selected) {
            this.selected = selected;
            // Example: items {A, B, C} with selected B give 1, and D gives -1. Any text set before
            // setItems also gives -1, because the index is not recomputed later.
            selectedPosition = java.util.Arrays.asList(items).indexOf(selected);
            return this;
        }

        public String getSelected() {
            return selected;
        }

        /**
         * Changes only the index, not the selected text, so getSelected and getSelectedPosition
         * can disagree afterwards.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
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

        public CustomSpinnerDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CustomSpinnerDialog dialog = new CustomSpinnerDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.dialog_spinner, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.custom_title)).setText(title);
            ListView listView = (ListView) view.findViewById(R.id.spinner_list);
            // The adapter is built from the selected text, not from selectedPosition.
            adapter = new SpinnerAdapter(context, SpinnerEntity.getLists(items, selected));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new CustomSpinnerItemClickListener(this));
            Button positive = (Button) view.findViewById(R.id.custom_positiveButton);
            if (positiveText != null) {
                positive.setText(positiveText);
                positive.setOnTouchListener(new CustomSpinnerButtonTouchListener(this));
                if (positiveListener != null) {
                    // Click listeners get the dialog and the builder; touch listeners get only the
                    // builder.
                    positive.setOnClickListener(new CustomSpinnerConfirmListener(this, dialog));
                }
            } else {
                positive.setVisibility(View.GONE);
            }
            Button negative = (Button) view.findViewById(R.id.custom_negtiveButton);
            if (negativeText != null) {
                negative.setText(negativeText);
                negative.setOnTouchListener(new CustomSpinnerTouchListener(this));
                if (negativeListener != null) {
                    negative.setOnClickListener(new CustomSpinnerCancelListener(this, dialog));
                }
            } else {
                negative.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            return dialog;
        }
    }
}
