package com.ixnono.custom;

import android.app.Dialog;
import android.content.Context;

//说明：自定义的预约dialog
public class preregistrationDialog extends Dialog {

    //构造器
    public preregistrationDialog(Context context) {
        super(context);
    }

    //初始化对话框
    public preregistrationDialog(Context context,int themeResId){
        // The builder uses this constructor with R.style.Dialog as the theme.
        super(context,themeResId);
    }
}
