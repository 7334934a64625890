/*
 * Touch listener on the guidance container that calls onGuideUpdate only on ACTION_UP, so one
 * gesture triggers one call however many move events it has.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import android.view.MotionEvent;
import android.view.View;

/**
 * 引导界面容器的触摸监听
 */
class ContainerTouchListener implements View.OnTouchListener {
    final RouteGuideViewController controller;

    ContainerTouchListener(RouteGuideViewController controller) {
        this.controller = controller;
    }

    // 触摸地图后显示道路名称，停止触摸 5 秒后再收起
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.onGuideUpdate(5000);
        }
        // Returning false does not consume the event, so the view's own touch handling still runs.
        return false;
    }
}
