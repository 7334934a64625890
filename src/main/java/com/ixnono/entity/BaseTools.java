/*
 * Reads the default display's size in pixels by fetching the WindowManager from a Context and
 * filling a fresh DisplayMetrics; the two helpers differ only in which dimension they return.
 */
package com.ixnono.entity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class BaseTools
{
	
	/**
	 * 获取屏幕的宽度
     */
	public static int  getWindowWidth(Context context){
	    // The Context must not be null, since it is used directly to reach the window service.
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    // getMetrics reports the size for the current rotation, so width and height swap when the
	    // device turns, and it may leave out space taken by system bars.
	    wm.getDefaultDisplay().getMetrics(displayMetrics);
	    return displayMetrics.widthPixels;
    }
	
	/**
	 * 获取屏幕的高度
	 */
	public static int  getWindowHeigh(Context context){
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(displayMetrics);
	    return displayMetrics.heightPixels;
   }
}
