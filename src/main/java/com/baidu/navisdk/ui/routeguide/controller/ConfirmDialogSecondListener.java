/*
 * Confirm-button listener for the confirm dialog. Each click calls the controller's onExitConfirm,
 * the same call the exit dialog's exit button makes.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 确认对话框的确定按钮：退出导航
 */
class ConfirmDialogSecondListener implements BNDialog.OnNaviClickListener {
    final RouteGuideViewController controller;

    ConfirmDialogSecondListener(RouteGuideViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick() {
        controller.onExitConfirm();
    }
}
