package com.tortaro.vas.miles.ui.views;

import android.view.View;

/**
 * Called on a single tap of a circle child, with its name.
 */
public interface OnItemClickListener{
	/**
	 * 
	* @Description: 条目点击选中回调接口
	* @param parent 
	* @param position 位置
	* @param id  选中条目的ID
	 */
	public void onItemClick(View parent, int position, long id, String name);
}
