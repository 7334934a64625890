/*
 * Application class that keeps a list of open activities and initialises the Baidu map SDK at
 * startup. exitApp finishes each listed activity and then kills the process.
 */
package com.ixnono.custom;

import android.app.Activity;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends FrontiaApplication {

	private boolean initialized = false;

	private int pendingCount = 0;

	private int runningCount = 0;

	private List<Activity> activities = new ArrayList<Activity>();

	/**
	 * 关闭已打开的所有窗口
	 */
	public void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		//杀死该应用进程
	    android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Duplicates are ignored, so each activity is listed only once.
	 */
	public void addActivity(Activity activity){
		if(!activities.contains(activity)){
			activities.add(activity);
		}
	}

	public List<Activity> getActivities(){
		return activities;
	}

	public void removeActivity(Activity activity){
		activities.remove(activity);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initialized = false;
		
		/**
		 * 百度地图API的初始化，包括参数，注意要在setContentView()之前进行初始化(放到Application中)
		 */
		SDKInitializer.initialize(this);
	}
}
