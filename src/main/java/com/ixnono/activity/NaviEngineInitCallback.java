/*
 * Listens to the navigation engine's start-up and sets the activity's isRouting flag only when the
 * engine reports success; start and failure are only logged.
 */
package com.ixnono.activity;

import android.util.Log;

import com.baidu.navisdk.BNaviEngineManager;

class NaviEngineInitCallback
		 implements BNaviEngineManager.NaviEngineInitListener {
	final AreaMapActivity activity;

	NaviEngineInitCallback(AreaMapActivity activity) {this.activity = activity;}

	@Override
	public void engineInitSuccess() {
		activity.isRouting = true;
		Log.e("success", "success");
	}

	@Override
	public void engineInitStart() {
		Log.e("start", "start");
	}

	@Override
	public void engineInitFail() {
		Log.e("fail", "fail");
	}
}
