/*
 * Runnable that calls the controller's refreshBottomView, so the refresh can be posted to the UI
 * thread.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 在 UI 线程刷新底部面板
 */
class UiUpdateTask implements Runnable {
    final RouteGuideViewController controller;

    UiUpdateTask(RouteGuideViewController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.refreshBottomView();
    }
}
