/*
 * Receives the navigation SDK's request to open offline data download for the navigator activity,
 * whose reference is kept in a field.
 */
package com.ixnono.activity;

import com.baidu.navisdk.ui.widget.RoutePlanObserver.IJumpToDownloadListener;

//导航离线数据下载跳转监听，空实现
  class NavigatorDownloadListener implements IJumpToDownloadListener {
	  final BNavigatorActivity activity;
	   NavigatorDownloadListener(BNavigatorActivity bNavigatorActivity) {
		activity=bNavigatorActivity;
	}


	@Override
		public void onJumpToDownloadOfflineData() {
		}
}
