/*
 * Callback that receives a screen index when the shown screen changes.
 */
package com.tortaro.vas.miles.ui.views;

public interface OnScreenChangeListener {
	
    void onScreenChanged(int screen);
}
