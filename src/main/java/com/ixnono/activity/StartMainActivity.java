/*
 * Splash screen that decides where the app goes next. onCreate goes fullscreen and finishes at
 * once if the launch only brought an existing task to the front. Otherwise it starts Baidu push,
 * marks the login state "outLogin" and calls checkFirstLaunch. A first run posts message 1001 to
 * the handler after 2 s. A returning user with a stored account, non-empty password, push user id
 * and channel id goes through autoLogin; anyone else gets message 1000 after 2 s. goHome and
 * goGuide start the next screen and finish this one, and the navigated flag makes goHome act only
 * once.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;
import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.entity.UserUtils;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.ixnono.net.RsaUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class StartMainActivity extends Activity {
	Intent homeIntent;
	boolean isFirstIn = false;
	/**
	 * autoLogin posts message 1000 after this delay, 5000 ms, alongside the login request.
	 */
	private final long splashDelay = 5000; // 5秒后进入系统
	private boolean navigated = false; // 已经经跳转过了，不再执行第二次
	
	public static String cachedMessage = null;
	// 用户信息
	UserInfo userInfo = new UserInfo();
	// 发请求时间的记录
	long loginStartTime = 0;
	/**
	 * StartMainHandler receives this activity; message codes 1000 and 1001 posted below are
	 * delivered to it.
	 */
	Handler handler = new StartMainHandler(this);
	
	private ResultListener<String> loginCallback; //登录回调

	
	/**
	 * Reads "userInfo" and "token" from the JSON reply, stores the token in LoginInfo, converts
	 * userInfo with Gson, saves the user locally and records its account. Any exception is printed
	 * and swallowed, so the caller may get the blank UserInfo created first; e.g. a reply missing
	 * "token" throws before anything is stored.
	 */
	final UserInfo parseLoginResponse(String response) {
		UserInfo us = new UserInfo();
		try {
			JSONObject jobj = new JSONObject(response);
			String userdata = jobj.getString("userInfo");
			String token = jobj.getString("token");
			LoginInfo.setTOKEN(token);
			us = new Gson().fromJson(userdata, new UserInfoTypeToken(this).getType());
			UserInfoFactory.setLocalUserInfo(this, us);
			LoginInfo.setLoginAccount(us.getAccount(),this);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return us;
	}
	
	private void startPush() {
		// Starts push work with the "api_key" value from the app's meta-data.
		PushManager.startWork(this.getApplicationContext(),
				0,
				Utils.getMetaValue(this, "api_key"));
	}
	
	/**
	 * Left empty, so the back key does nothing on the splash screen.
	 */
	@Override
	public void onBackPressed() {

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
				
		// 防止重复进入，当app已启动时，回到首页的flag
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {   
		    // Finishing before setContentView means no splash is shown when an existing task is
		    // only being brought forward.
		    finish();
		    return;
		}

		setContentView(R.layout.activity_splash);

		homeIntent = new Intent(this, MenuActivity.class);

		/*  
		 * push服务启动，在onCreate里 但是在http请求前 
		 */
		startPush();
		
		// Login state is reset before autoLogin may run.
		LoginInfo.setLOGINSTATE("outLogin", this);
		
		checkFirstLaunch(); // 检查是否第一次启动，第一次启动的时候会进入gidePageActivity
	}

	// 检查第一次启动
	private void checkFirstLaunch() {
		SharedPreferences preferences = getSharedPreferences("first_pref",
				Context.MODE_PRIVATE);

		// Defaults to true when the key is absent, as on a fresh install.
		isFirstIn = preferences.getBoolean("isFirstIn", true);
		
		if (!isFirstIn) {

			// autoLogin's request needs all four values; an empty password also falls through to
			// the timed path.
			if (LoginInfo.getACCOUNT(this) != null
					&& LoginInfo.getPASSWORD(this) != null && !LoginInfo.getPASSWORD(this).equals("") 
					&& UserUtils.getUserId(this) != null
					&& UserUtils.getChannelId(this) != null) {
				
				try {
					Log.e("autoLogininstart", "autoLogin");
					this.autoLogin();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				// Same message code 1000 that autoLogin posts, but after 2000 ms instead of 5000.
				handler.sendEmptyMessageDelayed(1000, 2000);
			}

		} else {
			// The flag is committed before the guide opens, so the guide shows only on the first
			// launch even if the user leaves it early.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("isFirstIn", false);
			editor.commit();
			// 延迟2秒进入GuideActivity
			handler.sendEmptyMessageDelayed(1001, 2000);
		}
	}
	

	
	final void goHome() {
		Log.e("GoHome", "GOHome");
		// Only the first call starts MenuActivity and finishes this activity; later calls return
		// here.
		if (navigated)
			return;
		navigated = true;
		Log.e("GoHome", "GOHome");
		startActivity(homeIntent);

		// Build.VERSION.SDK holds the API level as text; the fade transition is requested only at
		// level 5 or higher.
		if (Integer.parseInt(Build.VERSION.SDK) >= 5) // SDK5，等于2.0以上版本
			overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

		finish();
	}

	final void goGuide() {
		Intent intent = new Intent(StartMainActivity.this, GuidePageActivity.class);
		int verInt = Integer
				.parseInt(Build.VERSION.SDK); // 获得Android版本
		startActivity(intent);
		finish();

		// Here the transition is requested after finish, unlike in goHome.
		if (verInt >= 5) // SDK5，等于2.0以上版本
			overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	/**
	 * Records the start time and arms message 1000 for 5 s before sending, so that message arrives
	 * whether or not the request has returned.
	 */
	public void autoLogin() {
		// request: LoginInfo.getACCOUNT(this) LoginInfo.getPASSWORD(this)
		loginStartTime = System.currentTimeMillis();
		handler.sendEmptyMessageDelayed(1000, splashDelay);
		
		String userId = UserUtils.getUserId(this);
		
		String channelId = UserUtils.getChannelId(this);
		String account = LoginInfo.getACCOUNT(this);
		String password =  LoginInfo.getPASSWORD(this);

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); // 参数列表
		nameValuePairs.add(new BasicNameValuePair("user", account));
		// The password is encrypted with RsaUtils before sending; account, push user id and
		// channel id go as stored, and AutoLoginCallback receives the reply.
		nameValuePairs.add(new BasicNameValuePair("password", RsaUtils.encrypt(password))); // 密码加密
		nameValuePairs.add(new BasicNameValuePair("baiduId", userId));
		nameValuePairs.add(new BasicNameValuePair("channelId", channelId));
		loginCallback = new AutoLoginCallback(this);
		HttpHelper.sendRequest(loginCallback, "login.do", nameValuePairs, false);
	}

	@Override
	protected void onDestroy() {
		Log.e("destory","destoryStartMain");
		super.onDestroy();
	}
}
