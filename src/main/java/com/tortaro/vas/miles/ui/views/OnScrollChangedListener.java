/*
 * Callback taking l, t, oldl and oldt, like View.onScrollChanged's arguments.
 */
package com.tortaro.vas.miles.ui.views;

public interface  OnScrollChangedListener {
	
	public void onScrollChanged(int l, int t, int oldl, int oldt);

}
