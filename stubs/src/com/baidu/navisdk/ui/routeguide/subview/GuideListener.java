/* Stand-in for the Baidu navigation SDK's guidance menu listener (a navigation engine, not served). */
package com.baidu.navisdk.ui.routeguide.subview;

public interface GuideListener {
    void onMenuSelectedRouteDetail();

    void onMenuSelectedRoutePlan();

    void onExitDialogTimeOut();

    void onExitDialogConfirm();
}
