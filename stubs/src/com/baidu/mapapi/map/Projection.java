/* Stand-in for the Baidu map SDK's Projection (map renderer, not served): LatLng to pixels of the MapView. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng ll) {
        double x = map.view.getWidth() / 2.0 + (ll.longitude - map.center.longitude) / map.degreesPerPixel;
        double y = map.view.getHeight() / 2.0 - (ll.latitude - map.center.latitude) / map.degreesPerPixel;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
