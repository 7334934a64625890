/*
 * Sends app-wide broadcasts, each an Intent that carries only an action string. Most methods are
 * static and take the sending context. sendAutoLoginBroadcast and sendNowLoginBroadcast use the
 * static appContext instead, which only the constructor sets, so they do nothing until an instance
 * exists. Every method returns silently when its context is null.
 */
package com.ixnono.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastSend extends Activity {
	
	/**
	 * Shared by all instances, and each constructor call overwrites it.
	 */
	static Context appContext;
	
	public MyBroadcastSend(Context context){
		appContext = context;
	}

	public static void sendUserInfoBroadcast(Context context){
		if(context == null){
			return;
		}else{
			// No extras or target component are set, so receivers see only the action.
			Intent intent = new Intent();
			intent.setAction("com.ixnono.userInfo"); 
			context.sendBroadcast(intent);
		}
	}
	
//自动登录发送广播
	public static void sendAutoLoginBroadcast(){
		if(appContext == null){
			return;
		}else{
			Intent intent = new Intent();
			intent.setAction("com.ixnono.aotuLoginInStartMain"); 
			appContext.sendBroadcast(intent);
		}
	}

//更换用户时发送广播
	public static void sendChangeUserBroadcast(Context context) {
		if(context == null){
			return;
		}else{
			Intent intent = new Intent();
			intent.setAction("com.ixnono.changeUser"); 
			context.sendBroadcast(intent);
		}
	}
	
//修改头像时发送广播
	public static void sendModHeadImgBroadcast(Context context) {
		if(context == null){
			return;
		}else{
			Intent intent = new Intent();
			intent.setAction("com.ixnono.modHeadImg"); 
			context.sendBroadcast(intent);
		}
	}
	
//修改个人信息时发送广播
	public static void sendModUserInfoBroadcast(Context context) {
		if(context == null){
			return;
		}else{
			Intent intent = new Intent();
			intent.setAction("com.ixnono.modUserInfo"); 
			context.sendBroadcast(intent);
		}
	}
	
//注册成功时发送广播
	public static void sendRegisterSuccessBroadcast(Context context) {
		if(context == null){
			return;
		}else{
			Intent intent = new Intent();
			intent.setAction("com.ixnono.registerSuccess"); 
			context.sendBroadcast(intent);
		}
	}
	
	/**
	 * This is an instance method, though it reads only the static context.
	 */
	public void sendNowLoginBroadcast(){
		if(appContext == null){
			return;
		}else{
			Intent intent = new Intent();
			intent.setAction("com.ixnono.nowLogin"); 
			appContext.sendBroadcast(intent);
		}
	}
}
