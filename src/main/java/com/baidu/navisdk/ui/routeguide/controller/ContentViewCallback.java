/*
 * Ties the turn-detail panel to the controller's guideView. Showing the panel hides guideView, and
 * hiding the panel shows it again. Both callbacks do nothing while guideView is null.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.routeguide.subview.RouteGuideContentView;

/**
 * 转向详情面板的显示/隐藏回调
 */
class ContentViewCallback implements RouteGuideContentView.OnContentListener {
    final RouteGuideViewController controller;

    ContentViewCallback(RouteGuideViewController controller) {
        this.controller = controller;
    }

    // 转向详情显示时收起下一道路视图，隐藏时恢复
    @Override
    public void onShow() {
        if (controller.guideView != null) {
            controller.guideView.hide();
        }
    }

    @Override
    public void onHide() {
        if (controller.guideView != null) {
            controller.guideView.show();
        }
    }
}
