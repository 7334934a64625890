/*
 * Exit-button listener for the exit dialog. Each click calls the controller's onExitConfirm, the
 * same call the confirm dialog's confirm button makes.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 退出对话框的退出按钮
 */
class ExitDialogFirstListener implements BNDialog.OnNaviClickListener {
    final RouteGuideViewController controller;

    ExitDialogFirstListener(RouteGuideViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick() {
        controller.onExitConfirm();
    }
}
