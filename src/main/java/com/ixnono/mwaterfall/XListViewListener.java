/*
 * Callbacks that XListView fires when a pull refresh or a load-more starts.
 */
package com.ixnono.mwaterfall;

/**
 * XListView 的下拉刷新和加载更多回调
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
