/*
 * Hosts the personal-center screen: it builds a sliding side menu whose five items each open
 * another activity, and it places a MainFragment in the main container. onCreate registers the
 * activity with the MyApp application object, binds IfApkNewService and notes whether the launch
 * intent carried "autologinintent" = "fromStart". onDestroy undoes the registration and the
 * binding. After a "fromStart" launch, the first time the window gains focus it copies the stored
 * account into MainFragment.account, sets the login state and sends the login broadcasts. Every
 * touch event is handed to the side menu, and the back key is passed to ExitHandler.
 */
package com.ixnono.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.custom.MyApp;
import com.ixnono.custom.MyBroadcastSend;
import com.ixnono.downloadApk.IfApkNewService;
import com.ixnono.downloadApk.ServiceBinder;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.fragment.MainFragment;
import com.ixnono.net.ExitHandler;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

/**
 * 个人中心主界面
 **/
public class MenuActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Created in initResideMenu during onCreate. switchFragment, onClick and dispatchTouchEvent
	 * all use it, so they rely on onCreate having run first.
	 */
	private ResideMenu resideMenu;
	private MenuActivity activityInstance;
	private ResideMenuItem registerItem;
	private ResideMenuItem profileItem;
	private ResideMenuItem settingsItem;
	private ResideMenuItem medalItem;
	private ResideMenuItem dailyPhotoItem;
	private ExitHandler backPressHandler;
	ServiceBinder apkDownloader;
	private boolean isStarted = false;
	
	
	/**
	 * 切换fragment
	 * @param fragment
	 */
	private void switchFragment(Fragment fragment) {
		resideMenu.c();
		// replace() removes whatever fragment sits in R.id.main_fragment, so the container holds
		// only the given fragment under the tag "fragment". commit() only schedules the change; it
		// does not apply it immediately.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_fragment, fragment, "fragment").commit();
	}

	/**
	 * 添加menu项目
	 */
	private void initResideMenu() {
		resideMenu = new ResideMenu(this);
		resideMenu.setBackground(R.drawable.reside_blue);
		resideMenu.attachToActivity(this);// set parent
		resideMenu.setMenuListener(menuListener);
		resideMenu.setScaleValue(0.6f);
		profileItem = new ResideMenuItem(this, R.drawable.icon_calendar,
				"我的资料");
		registerItem = new ResideMenuItem(this, R.drawable.icon_home, "用户注册");
		settingsItem = new ResideMenuItem(this, R.drawable.icon_settings,
				"系统设置");
		dailyPhotoItem = new ResideMenuItem(this, R.drawable.dailyimg, "每日一图");
		medalItem = new ResideMenuItem(this, R.drawable.medal, "我的勋章");
		registerItem.setOnClickListener(this);
		profileItem.setOnClickListener(this);
		settingsItem.setOnClickListener(this);
		medalItem.setOnClickListener(this);
		dailyPhotoItem.setOnClickListener(this);
		// All five items are added with the same second argument, 0, in this order: profile,
		// register, settings, daily photo, medal.
		resideMenu.addMenuItem(profileItem, 0);
		resideMenu.addMenuItem(registerItem, 0);
		resideMenu.addMenuItem(settingsItem, 0);
		resideMenu.addMenuItem(dailyPhotoItem, 0);
		resideMenu.addMenuItem(medalItem, 0);
		// Turns off the swipe gesture for DIRECTION_RIGHT only.
		resideMenu
				.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
	}

	/**
	 * Built when the activity is constructed, before onCreate runs, so it is ready when
	 * initResideMenu registers it.
	 */
	private ResideMenu.OnMenuListener menuListener = new MenuResideMenuListener(this);

	IfApkNewService apkService;
	/**
	 * Kept as a field because unbindService in onDestroy must get the same connection object that
	 * bindService received.
	 */
	private ServiceConnection apkServiceConnection = new MenuServiceConnection(this);

	/**
	 * 获取resideMenu对象
	 * @return ResideMenu对象的引用
	 */
	public ResideMenu getResideMenu() {
		return resideMenu;
	}

	public void registerActivity() {
		MyApp app = (MyApp) getApplicationContext();
		// The size is logged before this activity is added, so the log shows the count of
		// activities already registered.
		Log.e("activitysize", app.getActivities().size() + "");
		app.addActivity(this);
	}

	public void unregisterActivity() {
		MyApp app = (MyApp) getApplicationContext();
		app.removeActivity(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The menu's result is returned as is, and super.dispatchTouchEvent is not called here.
		// Whether a touch reaches the content views is left to ResideMenu.
		return resideMenu.dispatchTouchEvent(ev);
	}

	/**
	 * 使用默认配置，使字体大小不随系统设置变化
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// Each call builds a fresh default Configuration and applies it to the shared Resources,
		// including a font scale of 1. This runs on every resource lookup.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key only reaches the ExitHandler, with
		// 2000 as its second argument.
		backPressHandler.handleKeyDown(KeyEvent.KEYCODE_BACK, 2000);
	}

	public void bindApkService() {
		// BIND_AUTO_CREATE starts the service if it is not already running. The binder arrives
		// through apkServiceConnection.
		bindService(new Intent(this, IfApkNewService.class), apkServiceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public void onClick(View v) {
		// Views are matched by identity against the stored item fields. Any other view falls
		// through to resideMenu.a() without opening anything.
		if (v == registerItem) {// 注册
			startActivity(new Intent(this, RegisterPageActivity.class));
		} else if (v == profileItem) {// 我的资料
			Intent mBaseInfoIntent = new Intent(this, RegisterDetailActivity.class);
			// MainFragment.account is a static field. onWindowFocusChanged may set it during an
			// auto-login.
			mBaseInfoIntent.putExtra("nowLogin", MainFragment.account);
			startActivity(mBaseInfoIntent);
		} else if (v == settingsItem) {// 系统设置
			Intent intent = new Intent(MenuActivity.this, SettingActivity.class);
			intent.putExtra("nowLogin", MainFragment.account);
			startActivity(intent);
		} else if (v == dailyPhotoItem) {// 点击每日一图
			startActivity(new Intent(this, DailyPhotoActivity.class));
		} else if (v == medalItem) {// 我的勋章
			startActivity(new Intent(this, MedalActivity.class));
		}
		resideMenu.a();
	}
	private ImageLoaderHelper headImageHelper;

	/**
	 * Cleared on the first focus gain, whichever branch runs, so the auto-login block runs at most
	 * once per activity instance.
	 */
	private boolean firstFocus = true;
	
	/**
	 * Stays null unless the launch intent's "autologinintent" extra equals "fromStart".
	 */
	private String loginSource = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity is added to MyApp on every creation, including when recreated from saved
		// state. onDestroy removes it either way.
		registerActivity();
		headImageHelper = new ImageLoaderHelper();
		headImageHelper.init(this, R.drawable.head, R.drawable.head,
				R.drawable.head, 1000);
		// requestWindowFeature must be called before setContentView. Android throws if it is
		// called after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.menu_main);
		activityInstance = this;
		backPressHandler = new ExitHandler(this);
		
		initResideMenu();
		Intent intent = getIntent();
		// The null check comes first so that equals() is never called on a missing extra.
		if(intent.getStringExtra("autologinintent")!=null&&intent.getStringExtra("autologinintent").equals("fromStart")){
			loginSource = intent.getStringExtra("autologinintent");
		}
		
		// A new MainFragment is placed on every onCreate, including recreation from saved state,
		// and it replaces any fragment that was restored.
		switchFragment(new MainFragment());
		bindApkService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterActivity();
		unbindService(apkServiceConnection);
	}

/**
 * 初始化此activity，如果是从开屏页面跳转过来的自动登录	，此处获取账号
 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		if(hasFocus&&firstFocus){
			if (loginSource!=null&&loginSource.equals("fromStart")) {
				// If the local user info cannot be read, account keeps its old value, and the
				// login state is not set and no broadcast is sent.
				try {
					MainFragment.account=UserInfoFactory.getLocalUserInfo(MenuActivity.this).getAccount();
				} catch (Exception e) {
					e.printStackTrace();
					firstFocus = false;
					return;
				}
				// These steps run only after the account is read without error: first the login
				// state is stored, then the instance broadcast is sent, then the static auto-login
				// broadcast.
				LoginInfo.setLOGINSTATE("isLogin", MenuActivity.this);
			    MyBroadcastSend bs=new MyBroadcastSend(MenuActivity.this);
				bs.sendNowLoginBroadcast();
				MyBroadcastSend.sendAutoLoginBroadcast();
				Log.e("onWindowFocusChanged","onWindowFocusChanged");
			}
			firstFocus = false;
		}
	}
}
