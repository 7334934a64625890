/*
 * Runnable that passes the static RGSimpleGuideModel.sSimpleGuideBundle to the controller's
 * updateGuideData. The bundle is read when the task runs, not when it is built.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel;

/**
 * 把简单引导数据交给下一道路视图
 */
class SimpleGuideTask implements Runnable {
    final RouteGuideViewController controller;

    SimpleGuideTask(RouteGuideViewController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.updateGuideData(RGSimpleGuideModel.sSimpleGuideBundle);
    }
}
