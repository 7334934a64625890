/*
 * Makes a text field that swaps a left search icon for a right delete icon when it holds text, and
 * clears itself on a tap near its right edge. init loads both drawables, and updateIcon runs at
 * construction and after every text change. onTouchEvent tests where a release lands before
 * passing the event on.
 */
package com.ixnono.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;

import com.ixnono.activity.R;

/**
 * desc:搜索框
 */
public class EditTextWithDel extends EditText {

    private Drawable searchIcon; //没有输入内容时EditText左侧的搜索图标
    private Drawable deleteIcon; //有输入内容时显示的删除图标
    private Context context;

    public EditTextWithDel(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * The drawables must be loaded before updateIcon, since it installs whichever one matches the
     * current text.
     */
    private void init() {
        searchIcon = context.getResources().getDrawable(R.drawable.search_bar_icon_normal);
        deleteIcon = context.getResources().getDrawable(R.drawable.delete);
        updateIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIcon();
    }

    /**
     * Called from init and on every text change, so the icon follows the current text.
     */
    private void updateIcon(){
        // Only one icon is shown at a time: passing null for the other sides removes the previous
        // drawable.
        if (length() < 1) {
            //没有输入内容,只显示搜索图标
            setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
        } else {
            //反之,有输入内容,只显示删除图标
            setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 点击输入框最右侧区域时清除字符
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger release, so a press or drag alone never clears the text.
        if (deleteIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Raw coordinates are used rather than view-local ones so they can be compared
            // directly with the rect filled by getGlobalVisibleRect.
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Log.e("EditTextWithDel", "eventX = " + eventX + "; eventY = " + eventY);
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            // With a visible right edge at 700, the hit zone spans 650 to 700, so a release at x
            // 680 inside the field's height clears the text.
            rect.left = rect.right - 50;    //此处表示删除点距最右边50像素内均可点击
            if (rect.contains(eventX, eventY))
                this.setText("");
        }

        // The event is still passed to EditText, so focus and cursor handling run even when the
        // text was just cleared.
        return super.onTouchEvent(event);
    }


}
