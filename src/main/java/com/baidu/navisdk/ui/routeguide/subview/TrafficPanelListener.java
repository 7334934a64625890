/*
 * Zoom panel listener. Zoom in and zoom out go to the MapScaleController singleton and then reset
 * the toolbar view's traffic panel. Full view only calls the toolbar view's centerMapOnRoute.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.ui.routeguide.controller.MapScaleController;

/**
 * 缩放面板监听
 */
class TrafficPanelListener implements ZoomListener {
	final RouteGuideToolbarView view;

	TrafficPanelListener(RouteGuideToolbarView view) {
		this.view = view;
	}

	@Override
	public void onZoomIn() {
		MapScaleController.getInstance().zoomIn();
		view.resetTrafficPanel();
	}

	@Override
	public void onZoomOut() {
		MapScaleController.getInstance().zoomOut();
		view.resetTrafficPanel();
	}

	// 全览：地图回到车辆位置
	@Override
	public void onFullview() {
		view.centerMapOnRoute();
	}
}
