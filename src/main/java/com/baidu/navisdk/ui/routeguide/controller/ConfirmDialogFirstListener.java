/*
 * Cancel-button listener for the confirm dialog. Its onClick is empty, so a press changes no state
 * in the controller.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 确认对话框的取消按钮
 */
class ConfirmDialogFirstListener implements BNDialog.OnNaviClickListener {
    final RouteGuideViewController controller;

    ConfirmDialogFirstListener(RouteGuideViewController controller) {
        this.controller = controller;
    }

    // 取消：对话框已关闭，继续导航
    @Override
    public void onClick() {
    }
}
