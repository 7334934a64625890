/*
 * Runnable that calls the controller's saveNaviHistory, so the save can be handed to another
 * thread or to a handler.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 后台保存继续导航的历史记录
 */
class SaveHistoryTask implements Runnable {
    final RouteGuideViewController controller;

    SaveHistoryTask(RouteGuideViewController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.saveNaviHistory();
    }
}
