package com.tortaro.vas.miles.ui.views;

import android.view.View;

/**
 * Called on every child tap, before the click listener.
 */
public interface OnItemSelectedListener{	
	/**
	 * 
	* @Description: 条目选中回调接口
	* @param parent 
	* @param position 位置
	* @param id  选中条目的ID
	 */
	public void onItemSelected(View parent, int position, long id, String name);	
}
