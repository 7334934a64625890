/*
 * Holds one walking route and turns it into map overlay options through OverlayManager's
 * routeOptions, drawn in this class's fixed line color. setData must be called before addToMap, or
 * the list is empty. The start and end icons come from the two getters, which subclasses may
 * override.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.List;

/**
 * 显示一条步行路线：沿途折线，以及起点、终点图标（图标为 null 时不画）
 */
public class WalkingRouteOverlay extends OverlayManager {

	private WalkingRouteLine routeLine = null;

	public WalkingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	/**
	 * 设置路线数据
	 */
	public void setData(WalkingRouteLine line) {
		this.routeLine = line;
	}

	@Override
	public final List<OverlayOptions> getOverlayOptions() {
		return routeOptions(routeLine, 0xAA22AA55, getStartMarker(), getTerminalMarker());
	}

	/**
	 * 起点图标，子类可覆盖；null 表示不画起点
	 */
	public BitmapDescriptor getStartMarker() {
		return null;
	}

	/**
	 * 终点图标，子类可覆盖；null 表示不画终点
	 */
	public BitmapDescriptor getTerminalMarker() {
		return null;
	}
}
