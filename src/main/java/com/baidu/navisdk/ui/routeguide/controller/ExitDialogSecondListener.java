/*
 * Cancel-button listener for the exit dialog. It only asks the controller to dismiss that dialog
 * and touches nothing else.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 退出对话框的取消按钮
 */
class ExitDialogSecondListener implements BNDialog.OnNaviClickListener {
    final RouteGuideViewController controller;

    ExitDialogSecondListener(RouteGuideViewController controller) {
        this.controller = controller;
    }

    // 取消：关闭对话框，继续导航
    @Override
    public void onClick() {
        controller.dismissExitDialog();
    }
}
