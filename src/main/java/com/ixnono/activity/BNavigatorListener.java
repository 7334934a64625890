/*
 * Route-guidance listener for BNavigatorActivity that acts on only two events and leaves the yaw,
 * view-mode, sensor, NMEA, location and GPS notifications empty.
 */
package com.ixnono.activity;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class BNavigatorListener implements IBNavigatorListener {

	final BNavigatorActivity activity;

	BNavigatorListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onYawingRequestSuccess() {
	}

	@Override
	public void onYawingRequestStart() {
	}

	@Override
	public void onPageJump(int jumpTiming, Object arg) {
		// Jump timings 1 and 2 both close the activity; any other value is ignored.
		if (1 == jumpTiming) {
			activity.finish();
		} else if (2 == jumpTiming) {
			activity.finish();
		}
	}

	@Override
	public void notifyViewModeChanged(int viewMode) {
	}

	@Override
	public void notifyStartNav() {
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();
	}

	@Override
	public void notifySensorData(SensorData data) {
	}

	@Override
	public void notifyNmeaData(String data) {
	}

	@Override
	public void notifyLoacteData(LocData data) {
	}

	@Override
	public void notifyGPSStatusData(int status) {
	}
}
