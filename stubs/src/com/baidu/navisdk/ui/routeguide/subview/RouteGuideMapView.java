/* Stand-in for the Baidu navigation SDK's map panel (a map renderer, not served): the car position and the destination title. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class RouteGuideMapView {
    private final Activity activity;
    private int x, y;

    public RouteGuideMapView(Activity activity, MapGLSurfaceView mapView, GuideListener listener) {
        this.activity = activity;
    }

    public void updatePosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setTitle(String title) {
        activity.setTitle(title);
    }
}
