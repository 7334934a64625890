/*
 * Activity hosting the navigation screen. onCreate builds the navigation map view and has
 * BNavigator build its guidance view from the intent extras. It then sets the navigator listener,
 * starts navigation, and prepares TTS playback and the route planner observer. Back presses and
 * destruction are passed on to BNavigator.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/**
 * 
 * @ClassName: BNavigatorActivity
 * @Description: 导航界面，显示导航引擎的引导视图
 */
public class BNavigatorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 导航地图及引导视图，参数为启动导航时的配置
		MapGLSurfaceView nMapView = BaiduNaviManager.getInstance().createNMapView(this);
		// The intent extras carry the navigation settings, so launching without them hands
		// BNavigator a null bundle.
		View navigatorView = BNavigator.getInstance().init(BNavigatorActivity.this, getIntent().getExtras(), nMapView);
		setContentView(navigatorView);
		BNavigator.getInstance().setListener(new BNavigatorListener(this));
		BNavigator.getInstance().startNav();
		// 语音播报
		BNTTSPlayer.initPlayer();
		BNTTSPlayer.setTTSPlayerListener(new BNavigatorTtsListener(this));
		// 离线数据下载跳转
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new NavigatorDownloadListener(this)));
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the activity does not finish here; BNavigator
		// decides what back does.
		BNavigator.getInstance().onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// BNavigator's onDestroy runs before the activity's own, while the activity is still
		// alive.
		BNavigator.getInstance().onDestroy();
		super.onDestroy();
	}
}
