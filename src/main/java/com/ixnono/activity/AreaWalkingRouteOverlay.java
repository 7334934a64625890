/*
 * Walking route overlay for AreaMapActivity that supplies custom start and end icons. Both marker
 * methods read the activity's routeFound flag on every call, so the icons follow that flag.
 */
package com.ixnono.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

class AreaWalkingRouteOverlay extends WalkingRouteOverlay {

	final AreaMapActivity activity;
	
	public AreaWalkingRouteOverlay(AreaMapActivity activity,BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}
	
	@Override
	public BitmapDescriptor getStartMarker() {
		// With no route found, returns null instead of the icon_st drawable; the terminal marker
		// below follows the same rule with icon_en.
		if (activity.routeFound) {
			return BitmapDescriptorFactory
					.fromResource(R.drawable.icon_st);
		}
		return null;
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		if (activity.routeFound) {
			return BitmapDescriptorFactory
					.fromResource(R.drawable.icon_en);
		}
		return null;
	}
}
