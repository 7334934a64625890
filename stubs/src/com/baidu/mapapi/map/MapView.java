/*
 * Stand-in for the Baidu map SDK's MapView (map renderer, not served): a plain View that draws its BaiduMap's
 * route lines, markers and location point (no tiles), and calls the marker click listener for a tap on a
 * marker's icon.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Ignored here; the real MapView shows or hides its scale bar.
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * Ignored here; the real MapView shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * Empty here; the real MapView resumes its map rendering.
     */
    public void onResume() {
    }

    /**
     * Empty here; the real MapView pauses its map rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map.overlays.clear();
    }

    private int iconSize() {
        return (int) (32 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        if (destroyed) {
            return;
        }
        Projection p = map.getProjection();
        for (Overlay o : map.overlays) {
            if (o instanceof Polyline) {
                Polyline line = (Polyline) o;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    Point a = p.toScreenLocation(line.points.get(i - 1));
                    Point b = p.toScreenLocation(line.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            }
        }
        int size = iconSize();
        for (Overlay o : map.overlays) {
            if (o instanceof Marker && ((Marker) o).icon != null) {
                Point pt = p.toScreenLocation(((Marker) o).position);
                Drawable d = getResources().getDrawable(((Marker) o).icon.resourceId);
                d.setBounds(pt.x - size / 2, pt.y - size, pt.x + size / 2, pt.y);
                d.draw(canvas);
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            Point pt = p.toScreenLocation(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            paint.setColor(0xFF2277EE);
            canvas.drawCircle(pt.x, pt.y, size / 4f, paint);
        }
    }

    /** A tap on a marker's icon (drawn above its point) selects the topmost one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || map.markerClickListener == null) {
            return super.onTouchEvent(event);
        }
        int size = iconSize();
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay o = map.overlays.get(i);
            if (o instanceof Marker && ((Marker) o).icon != null) {
                Point pt = map.getProjection().toScreenLocation(((Marker) o).position);
                if (Math.abs(event.getX() - pt.x) <= size / 2 && event.getY() <= pt.y && event.getY() >= pt.y - size) {
                    return map.markerClickListener.onMarkerClick((Marker) o);
                }
            }
        }
        return true;
    }
}
