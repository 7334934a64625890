/* Stand-in for the Baidu location SDK's BDLocation (a location device, not served): one fix. */
package com.baidu.location;

public class BDLocation {
    /** Network fix, the success type the code checks. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;
    private final int locType;

    BDLocation(double latitude, double longitude, float radius, String addrStr, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getLocType() {
        return locType;
    }
}
