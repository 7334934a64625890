/*
 * No-argument callback; CircleGestureListener calls one on a double tap.
 */
package com.tortaro.vas.miles.ui.views;

public interface OnScrollFinishedListener {
	
	public void onScrollFinished();

}
