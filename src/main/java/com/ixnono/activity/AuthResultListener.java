/*
 * Records the result of the Baidu LBS key check in the activity's locationEnabled flag. Status 0
 * sets the flag to true, and any other status sets it to false.
 */
package com.ixnono.activity;

import android.util.Log;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class AuthResultListener implements LBSAuthManagerListener{
	final AreaMapActivity activity;
	AuthResultListener(AreaMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onAuthResult(int status, String msg) {
		String str = null;
		if(0 == status){
			activity.locationEnabled = true;
			Log.e("myEngineInitSuccess",activity.locationEnabled+"");
		}else{
			str = "key校验失败, " + msg;
			activity.locationEnabled = false;
		}
		
	}

}
