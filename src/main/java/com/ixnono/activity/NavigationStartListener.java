/*
 * When the navigation SDK asks to open its navigator, this starts BNavigatorActivity with the
 * SDK's config bundle as extras; a request for the downloader is ignored.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baidu.navisdk.BaiduNaviManager;

class NavigationStartListener
		 implements BaiduNaviManager.OnStartNavigationListener {
	final AreaMapActivity activity;

	NavigationStartListener(AreaMapActivity activity) {this.activity = activity;}

	@Override
	public void onJumpToNavigator(Bundle configParams) {
		Log.e("test", "onJump");
		Intent intent = new Intent(activity, BNavigatorActivity.class);
		intent.putExtras(configParams);
		activity.startActivity(intent);
	}

	@Override
	public void onJumpToDownloader() {
		
	}
}
