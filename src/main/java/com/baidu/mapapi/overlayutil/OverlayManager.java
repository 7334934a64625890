/*
 * Keeps a set of overlays on a BaiduMap in step with the option list a subclass builds. addToMap
 * first clears what it added before, then asks getOverlayOptions for fresh options and adds each
 * one. removeFromMap takes those overlays off again. zoomToSpan fits the camera to the points
 * field. The points list is filled only as a side effect of routeOptions, so zoomToSpan has
 * something to frame only after getOverlayOptions has run, normally through addToMap.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组覆盖物的管理：添加到地图、从地图删除、缩放地图使其全部可见
 */
public abstract class OverlayManager {

	BaiduMap baiduMap = null;
	private List<OverlayOptions> overlayOptions = null;
	/**
	 * Overlay handles returned by the map, kept so removeFromMap can remove exactly these and
	 * nothing else.
	 */
	List<Overlay> overlays = new ArrayList<Overlay>();
	/** 覆盖物经过的所有点，用于 zoomToSpan */
	List<LatLng> points = new ArrayList<LatLng>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	/**
	 * 要添加的覆盖物
	 */
	public abstract List<OverlayOptions> getOverlayOptions();

	/**
	 * 将所有覆盖物添加到地图上
	 */
	public final void addToMap() {
		if (baiduMap == null) {
			return;
		}
		// Clearing first stops repeated calls from stacking duplicate overlays on the map.
		removeFromMap();
		overlayOptions = getOverlayOptions();
		if (overlayOptions == null) {
			return;
		}
		for (OverlayOptions option : overlayOptions) {
			overlays.add(baiduMap.addOverlay(option));
		}
	}

	/**
	 * 将所有覆盖物从地图上删除
	 */
	public final void removeFromMap() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
	}

	/**
	 * 缩放地图，使所有覆盖物都在合适的视野内
	 */
	public void zoomToSpan() {
		// With no points there are no bounds to build, so the camera is left as it is.
		if (baiduMap == null || points.isEmpty()) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng point : points) {
			builder.include(point);
		}
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
	}

	/**
	 * 一条路线的覆盖物：沿途折线，以及起点、终点图标（图标为 null 时不画）
	 */
	final List<OverlayOptions> routeOptions(RouteLine<? extends RouteStep> routeLine, int color,
			BitmapDescriptor startMarker, BitmapDescriptor terminalMarker) {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		// Cleared on every call so points from an earlier route never mix into the new polyline or
		// into zoomToSpan. A null route leaves the list empty, and zoomToSpan then does nothing.
		points.clear();
		if (routeLine == null) {
			return options;
		}
		for (RouteStep step : routeLine.getAllStep()) {
			// Steps without way points are skipped, not treated as an error.
			if (step.getWayPoints() != null) {
				points.addAll(step.getWayPoints());
			}
		}
		// A polyline needs at least two points, so a route whose steps give zero or one point gets
		// only its markers.
		if (points.size() >= 2) {
			options.add(new PolylineOptions().points(points).color(color).width(10));
		}
		if (routeLine.getStarting() != null && startMarker != null) {
			options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(startMarker));
		}
		if (routeLine.getTerminal() != null && terminalMarker != null) {
			options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(terminalMarker));
		}
		return options;
	}
}
