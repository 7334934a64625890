/*
 * Runnable that calls the controller's startGuide, so the start of guidance can be posted for
 * later.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 导航开始后启动引导
 */
class StartGuideTask implements Runnable {
    final RouteGuideViewController controller;

    StartGuideTask(RouteGuideViewController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.startGuide();
    }
}
