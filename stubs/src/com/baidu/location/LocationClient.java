/*
 * Stands in for the Baidu location SDK's LocationClient (not served; this machine has no
 * positioning device). It reports a fixed configured position as a network fix (type 161): the
 * system properties standin.location.lat / .lng / .address, default central Chengdu, to its
 * listeners on the thread that started it, once on start and on each requestLocation, then every
 * scan span while started. The address is given only when the options ask for it.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private Handler handler;
	private boolean started;
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation location = new BDLocation(
					Double.parseDouble(System.getProperty("standin.location.lat", "30.663724")),
					Double.parseDouble(System.getProperty("standin.location.lng", "104.069025")), 40f,
					option.needAddress ? System.getProperty("standin.location.address", "四川省成都市武侯区人民南路四段") : null,
					161);
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		handler.post(report);
	}

	public void stop() {
		started = false;
		if (handler != null) {
			handler.removeCallbacks(report);
		}
	}

	public void requestLocation() {
		if (started) {
			handler.removeCallbacks(report);
			handler.post(report);
		}
	}
}
