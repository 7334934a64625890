/*
 * Routes the start screen's timed messages: code 1000 calls the activity's goHome and 1001 calls
 * its goGuide. Other codes get only Handler's default handling.
 */
package com.ixnono.activity;

import android.os.Handler;
import android.os.Message;

class StartMainHandler extends Handler {
    final StartMainActivity activity;

    StartMainHandler(StartMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                activity.goHome();
                break;
            case 1001:
                activity.goGuide();
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
