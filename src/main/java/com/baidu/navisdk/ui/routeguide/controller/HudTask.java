/*
 * Runnable that calls the controller's refreshHudView each time it runs, so the refresh can be
 * scheduled for later.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 延时刷新 HUD
 */
class HudTask implements Runnable {
    final RouteGuideViewController controller;

    HudTask(RouteGuideViewController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.refreshHudView();
    }
}
