/*
 * Main-thread Handler that drives the locate countdown. Each what=1 message lowers the
 * controller's countdown by one. While time remains and both the text view and the dialog exist,
 * it rewrites their text and queues the next tick one second later.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.util.jar.JarUtils;

/**
 * 引导界面的主线程 Handler：定位倒计时
 */
class RouteGuideHandler extends Handler {
    final RouteGuideViewController controller;

    RouteGuideHandler(RouteGuideViewController controller) {
        // Binding to the main looper runs the text and dialog updates on the UI thread, whatever
        // thread built the handler.
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        // what=1：定位倒计时每秒一跳，到 0 时关闭对话框
        if (msg.what == 1) {
            controller.countdown--;
            // Example: a countdown of 3 becomes 2, the text shows 2 and another tick is queued. At
            // 1 it becomes 0, and the dialog is dismissed. A missing text view or dialog also ends
            // the countdown at once.
            if (controller.countdown > 0 && controller.countdownText != null && controller.routeDialog != null) {
                String message = JarUtils.getResources().getString(
                        BNavConfig.pRGLocateMode == 2 ? 2131230763 : 2131230762, controller.countdown);
                controller.countdownText.setText(message);
                controller.routeDialog.setContentMessage(message);
                sendEmptyMessageDelayed(1, 1000);
            } else {
                controller.dismissRouteDialog();
            }
        }
    }
}
