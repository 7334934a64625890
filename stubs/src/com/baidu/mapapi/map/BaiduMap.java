/*
 * Stand-in for the Baidu map SDK's BaiduMap (map renderer, not served): keeps the overlays, the centre and
 * span shown, and the "my location" point; its MapView draws them and turns a tap on a marker into
 * OnMarkerClickListener.onMarkerClick on the main thread.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final MapView view;
    final List<Overlay> overlays = new ArrayList<Overlay>();
    LatLng center = new LatLng(39.915, 116.404);
    /** Degrees of longitude/latitude per pixel. */
    double degreesPerPixel = 0.0005;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    OnMarkerClickListener markerClickListener;
    private final Projection projection = new Projection(this);

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    /** Test and renderer view of what is drawn now. */
    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        center = update.center;
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            int w = Math.max(view.getWidth(), 100), h = Math.max(view.getHeight(), 100);
            double span = Math.max((b.northeast.longitude - b.southwest.longitude) / w,
                    (b.northeast.latitude - b.southwest.latitude) / h) * 1.2;
            degreesPerPixel = Math.max(span, 0.000005);
        }
        invalidate();
    }

    public LatLng getCenter() {
        return center;
    }

    public Projection getProjection() {
        return projection;
    }

    void invalidate() {
        view.postInvalidate();
    }
}
