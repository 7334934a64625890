/* Stand-in for the Baidu map SDK's MapStatusUpdate (map renderer, not served): a new centre and optionally a span to fit. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    final LatLng center;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng center, LatLngBounds bounds) {
        this.center = center;
        this.bounds = bounds;
    }
}
