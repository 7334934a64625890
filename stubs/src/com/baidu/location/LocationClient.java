/*
 * Stand-in for the Baidu location SDK's LocationClient (a location device, not served). It reports the
 * configured position: system property "baidu.location" = "lat,lng" (default a point in Chengdu) with
 * "baidu.location.address" as the address; "baidu.location" = "none" means the device gets no fix and
 * the listeners are not called. Fixes are delivered on the main thread, again every scan span (>= 1 s)
 * while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String DEFAULT_POSITION = "30.657420,104.065840";
    public static final String DEFAULT_ADDRESS = "四川省成都市锦江区红星路三段1号";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            public void run() {
                deliver();
            }
        });
        return 0;
    }

    private void deliver() {
        String position = System.getProperty("baidu.location", DEFAULT_POSITION);
        if ("none".equals(position)) {
            return;
        }
        String[] ll = position.split(",");
        BDLocation fix = new BDLocation(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()), 30f,
                option.needAddress ? System.getProperty("baidu.location.address", DEFAULT_ADDRESS) : null,
                BDLocation.TypeNetWorkLocation);
        List<BDLocationListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<BDLocationListener>(listeners);
        }
        for (BDLocationListener l : copy) {
            l.onReceiveLocation(fix);
        }
    }
}
