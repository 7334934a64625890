/*
 * A Runnable that registers the activity's areaAdapter as the location listener, configures the
 * location client and starts it on the thread that runs it.
 */
package com.ixnono.activity;

import android.os.Looper;
import android.util.Log;

import com.baidu.location.LocationClientOption;

class LocationClientStarter implements Runnable{

	
	final AreaMapActivity activity;
	LocationClientStarter(AreaMapActivity activity){
		this.activity = activity;
	}
	public void run() {  
        // Looper.prepare gives this thread a message queue. Looper.loop at the end blocks to serve
        // that queue, so this run method does not return after starting the client.
        Looper.prepare();  
        Log.e("test,","loop"); 
		activity. locationClient.registerLocationListener(activity.areaAdapter);
		LocationClientOption option = new LocationClientOption();  
		option.setOpenGps(true);  //是否需要打开GPS
        option.setCoorType("bd09ll"); //设置坐标类型  
        option.setScanSpan(1000);  //设置网络的位置更新频率
        activity.locationClient.setLocOption(option);
        // The client is started only when it is not already running, so running this again
        // reapplies the options without starting it a second time.
        if(!activity.locationClient.isStarted()) {
        	Log.e("mLoc", "not start");
        	activity.locationClient.start();
        }
        
        Looper.loop();
}  
}
