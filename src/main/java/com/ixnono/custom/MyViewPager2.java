/*
 * ViewPager that catches IllegalArgumentException from the base interception, prints it and
 * reports no interception, so the event goes on to the children.
 */
package com.ixnono.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

//拦截触摸事件时忽略ViewPager抛出的IllegalArgumentException
public class MyViewPager2 extends ViewPager {

	public MyViewPager2(Context context) {
		super(context);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean on = false;
		try{
			on = super.onInterceptTouchEvent(ev);
		}catch (IllegalArgumentException ex){
			ex.printStackTrace();
		}
		return on;
	}

}
