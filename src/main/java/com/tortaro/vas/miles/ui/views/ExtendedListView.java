/*
 * Registers itself as its own scroll and item-click listener and forwards both to one
 * ExtendedListItemListener; with no listener set, both are dropped. Calling setOnScrollListener or
 * setOnItemClickListener from outside would replace this wiring.
 */
package com.tortaro.vas.miles.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 时间轴列表：滚动时把第一条可见记录（封面之后）的位置报给监听者，用来移动旁边的时钟；
 * 点击某条记录时把它报给监听者。
 */
public class ExtendedListView extends ListView implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {

	private ExtendedListItemListener positionListener;
	/**
	 * 渐隐动画作用的视图，动画结束时由 ListAnimationListener 隐藏
	 */
	View animatedView;

	public ExtendedListView(Context context) {
		this(context, null);
	}

	public ExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
		setOnItemClickListener(this);
	}

	public void setOnPositionChangedListener(ExtendedListItemListener listener) {
		positionListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (positionListener == null || visibleItemCount == 0)
			return;
		// 封面（位置 0）之后的第一条可见记录
		int index = firstVisibleItem == 0 ? 1 : 0;
		View panel = getChildAt(index);
		if (panel != null) {
			// The top is clamped at 0, so a row partly scrolled off the top reports 0.
			positionListener.onItemClick(panel, Math.max(panel.getTop(), 0));
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (positionListener != null) {
			positionListener.onListItemClick(this, position, view);
		}
	}
}
