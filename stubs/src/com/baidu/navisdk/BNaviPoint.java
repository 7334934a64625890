/* Stand-in for the Baidu navigation SDK's BNaviPoint (a navigation engine, not served): longitude first. */
package com.baidu.navisdk;

public class BNaviPoint {
    private final double longitude;
    private final double latitude;
    private final String name;

    public BNaviPoint(double longitude, double latitude, String name) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }
}
