/*
 * A driving route overlay that draws its start and end markers with the icon_st and icon_en
 * drawables only while the activity's routeFound flag is set. Otherwise both marker methods return
 * null.
 */
package com.ixnono.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

class MapDrivingRouteOverlay extends DrivingRouteOverlay{
	final AreaMapActivity activity;
	public MapDrivingRouteOverlay(AreaMapActivity activity,
			BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}

	@Override
	public BitmapDescriptor getStartMarker() {
		// routeFound is read each time a marker is requested, not when the overlay is constructed.
		if (activity.routeFound) {
			return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
		}
		return null;
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		if (activity.routeFound) {
			return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
		}
		return null;
	}
}
