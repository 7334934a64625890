/*
 * Wraps ViewPager's touch interception so an IllegalArgumentException is logged and swallowed
 * rather than propagated.
 */
package com.ixnono.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * 修复ViewPager抛出IllegalArgumentException的bug
 */

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try{
			return super.onInterceptTouchEvent(event);
		}catch(IllegalArgumentException ex){
			ex.printStackTrace();
			// Returning false means this event is not intercepted and is left to the child views.
			return false;
		}
		
	}

}
