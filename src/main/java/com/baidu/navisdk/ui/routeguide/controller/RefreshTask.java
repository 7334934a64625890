/*
 * Runnable that slides away the road name bar of the controller's guideView when it runs. It skips
 * the call while guideView is null.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 引导更新停止后收起道路名称条
 */
class RefreshTask implements Runnable {
    final RouteGuideViewController controller;

    RefreshTask(RouteGuideViewController controller) {
        this.controller = controller;
    }

    public void run() {
        // 最后一次引导更新之后，收起道路名称条
        if (controller.guideView != null) {
            controller.guideView.hideBarWithSlide();
        }
    }
}
