/* Stand-in for the Baidu navigation SDK's map scale controller (a map renderer, not served): zoom level, scale and traffic switch. */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.nplatform.comapi.basestruct.MapStatus;

public class MapScaleController {
    private static final MapScaleController INSTANCE = new MapScaleController();
    /** Metres shown by the scale bar at levels 0..20. */
    private static final int[] SCALE = { 10000000, 5000000, 2000000, 1000000, 500000, 200000, 100000, 50000, 25000,
            20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5 };
    private final MapStatus status = new MapStatus();
    private int zoomLevel = 16;
    private boolean trafficUpdate;
    private boolean trafficShown;

    public static MapScaleController getInstance() {
        return INSTANCE;
    }

    public static int getScaleDistance(int level) {
        return SCALE[Math.max(0, Math.min(SCALE.length - 1, level))];
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * This stub ignores animationMillis and copies the six fields at once, drawing nothing,
     * whereas the SDK moves the navigation map to the new status over that time.
     */
    public void setMapStatus(MapStatus status, int animationMillis) {
        this.status._CenterPtX = status._CenterPtX;
        this.status._CenterPtY = status._CenterPtY;
        this.status._Rotation = status._Rotation;
        this.status._Overlooking = status._Overlooking;
        this.status._Xoffset = status._Xoffset;
        this.status._Yoffset = status._Yoffset;
    }

    public void enableTrafficUpdate(boolean enable) {
        trafficUpdate = enable;
    }

    public void showTraffic(boolean show) {
        trafficShown = show;
    }

    public int getScaleBarMaxWidth() {
        return 200;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void zoomIn() {
        zoomLevel = Math.min(20, zoomLevel + 1);
    }

    public void zoomOut() {
        zoomLevel = Math.max(3, zoomLevel - 1);
    }

    /** Web-Mercator metres per pixel at the equator. */
    public double getUnitPerPixel() {
        return 156543.03 / Math.pow(2, zoomLevel);
    }
}
