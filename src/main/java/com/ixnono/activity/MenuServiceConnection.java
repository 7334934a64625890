/*
 * Connects MenuActivity to the APK download service. On connect it casts the binder to
 * ServiceBinder, stores the binder and its service on the activity and starts a version check at
 * once. Disconnection leaves those fields as they are.
 */
package com.ixnono.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixnono.downloadApk.ServiceBinder;

class MenuServiceConnection implements ServiceConnection {
    private final MenuActivity activity;

    MenuServiceConnection(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        // A binder of any other type makes this cast throw ClassCastException.
        activity.apkDownloader = (ServiceBinder) service;
        activity.apkService = activity.apkDownloader.getService();
        activity.apkService.checkVersion();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
