/*
 * Appointment dialog built through a fluent Builder: the setters store title, doctor, department,
 * date and button texts with callbacks, then create() inflates the layout, fills it and wires the
 * buttons.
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

//说明：自定义的预约dialog
public class preregistrationDialog extends Dialog {

    //构造器
    public preregistrationDialog(Context context) {
        // Uses the default dialog theme.
        super(context);
    }

    //初始化对话框
    public preregistrationDialog(Context context,int themeResId){
        // Used by create() with R.style.Dialog.
        super(context,themeResId);
    }

    //说明：主要用于设置dialog属性及监听器
    public static class Builder {
        private Context context;
        private String doctorName;
        private String depName;
        private String date;
        private String title;
        private String positiveText;
        private String negativeText;
        /**
         * Package-private so the separate button listener classes can read them through the
         * builder.
         */
        DialogInterface.OnClickListener positiveListener;//将接口类型作为参数进行传递，实现不同回调函数的功能.以下同
        DialogInterface.OnClickListener negativeListener;
        private View view;

        public Builder(Context context){
            this.context=context;
        }

        //设置标题
        public Builder setTitle(String title){
            this.title=title;
            return this;
        }

        public Builder setDoctorName(String doctorName){
            this.doctorName=doctorName;
            return this;
        }

        public Builder setDepName(String depName){
            this.depName=depName;
            return this;
        }

        public Builder setDate(String date){
            this.date=date;
            return this;
        }

        public Builder setPositiveButton(String positiveText,DialogInterface.OnClickListener listner){
            this.positiveText=positiveText;
            positiveListener=listner;
            return this;
        }

        public Builder setNegativeButton(String negativeText,DialogInterface.OnClickListener listner){
            this.negativeText=negativeText;
            negativeListener=listner;
            return this;
        }

        /**
         * Each call inflates a fresh view and returns a new dialog that is not yet shown, so the
         * caller must call show(); text fields that were never set display as empty text.
         */
        public preregistrationDialog create(){
            LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final preregistrationDialog dialog=new preregistrationDialog(context,R.style.Dialog);
            // Inflating with a null parent ignores the layout root's XML LayoutParams, so explicit
            // MATCH_PARENT by WRAP_CONTENT params are supplied next.
            view=inflater.inflate(R.layout.dialog_preregistration, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));


            ((TextView) view.findViewById(R.id.custom_title)).setText(title);
            ((TextView) view.findViewById(R.id.doctor_name)).setText(doctorName);
            ((TextView) view.findViewById(R.id.dep_name)).setText(depName);
            ((TextView) view.findViewById(R.id.date)).setText(date);

            //确定按键
            if(positiveText!=null){
                ((Button)view.findViewById(R.id.custom_positiveButton)).setText(positiveText);
                ((Button)view.findViewById(R.id.custom_positiveButton)).setOnTouchListener(new PreregistrationDialogTouchListener(this));
                // A button appears whenever its text is set, but it gets a click handler only if a
                // listener was also given, so setPositiveButton with text and a null listener
                // shows a button that does nothing on click.
                if(positiveListener!=null){
                    ((Button)view.findViewById(R.id.custom_positiveButton)).setOnClickListener(new PreregistrationPositiveListener(this,dialog));
                }
            }else{
                // With no positive text the button is removed from the layout, not just hidden.
                view.findViewById(R.id.custom_positiveButton).setVisibility(View.GONE);
            }
            //取消按键
            if(negativeText!=null){
                ((Button)view.findViewById(R.id.custom_negtiveButton)).setText(negativeText);
                ((Button)view.findViewById(R.id.custom_negtiveButton)).setOnTouchListener(new PreregistrationNegativeTouchListener(this));
                // The negative button follows the same rules: it is shown when text is set and
                // clickable only when a listener is also set.
                if(negativeListener!=null){
                    ((Button)view.findViewById(R.id.custom_negtiveButton)).setOnClickListener(new PreregistrationNegativeListener(this,dialog));
                }
            }else{
                // GONE frees the button's space, so the dialog can show just one button.
                view.findViewById(R.id.custom_negtiveButton).setVisibility(View.GONE);
            }

            // All text and listeners are bound before the view becomes the dialog's content.
            dialog.setContentView(view);

            return dialog;
        }
    }
}
