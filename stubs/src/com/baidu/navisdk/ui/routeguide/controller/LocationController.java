/* Stand-in for the Baidu navigation SDK's location controller (a location device, not served): the car is at the route's start. */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class LocationController {
    private static final LocationController INSTANCE = new LocationController();

    public static LocationController getInstance() {
        return INSTANCE;
    }

    public GeoPoint getCarPoint() {
        return new GeoPoint(BNMapController.getInstance().getPosX(), BNMapController.getInstance().getPosY());
    }
}
