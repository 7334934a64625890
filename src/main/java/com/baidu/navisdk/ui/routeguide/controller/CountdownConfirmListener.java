/*
 * Confirm-button listener for the locate countdown dialog.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 定位倒计时对话框的确定按钮
 */
class CountdownConfirmListener implements BNDialog.OnNaviClickListener {
    final RouteGuideViewController controller;

    CountdownConfirmListener(RouteGuideViewController controller) {
        this.controller = controller;
    }

    // 不再等待，停止倒计时并关闭对话框
    @Override
    public void onClick() {
        // Removing pending what=1 messages stops RouteGuideHandler from ticking again on a dialog
        // that is being closed.
        controller.handler.removeMessages(1);
        controller.dismissRouteDialog();
    }
}
