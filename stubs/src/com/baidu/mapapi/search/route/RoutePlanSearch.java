/*
 * Stand-in for the Baidu route-search SDK's RoutePlanSearch (online route engine, not served). It plans
 * from the two points it is given: first along the meridian, then along the parallel, as steps with
 * distances, durations by mode (car 30 km/h, bus 15 km/h plus walks to and from the stop, walking
 * 4.5 km/h) and Chinese instructions. A node without a location gives RESULT_NOT_FOUND. The result
 * arrives later on the main thread, as the real search's does.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Arrays;

public class RoutePlanSearch {
    private static final double METRES_PER_DEGREE = 111320;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Unlike the SDK's search, which asks its online route service and plans along real roads,
     * this stub builds the route locally as a north/south leg followed by an east/west leg between
     * the two points, with no network request.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (plannable(option.from, option.to)) {
            DrivingRouteLine line = new DrivingRouteLine();
            legs(line, option.from.location, option.to.location, 30 / 3.6, "行驶", DrivingRouteLine.DrivingStep.class);
            result.lines.add(line);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (plannable(option.from, option.to)) {
            WalkingRouteLine line = new WalkingRouteLine();
            legs(line, option.from.location, option.to.location, 4.5 / 3.6, "步行", WalkingRouteLine.WalkingStep.class);
            result.lines.add(line);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    /**
     * The transit line here is one invented bus ride between the points, with walks of at most 300
     * metres at each end, not the real bus lines that the SDK's online transit search returns.
     */
    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (plannable(option.from, option.to) && option.city != null) {
            LatLng from = option.from.location, to = option.to.location;
            TransitRouteLine line = new TransitRouteLine();
            line.setNodes(new RouteNode(from), new RouteNode(to));
            LatLng corner = new LatLng(to.latitude, from.longitude);
            int ride = metres(from, corner) + metres(corner, to);
            int walk = Math.min(300, ride / 4);
            add(line, TransitRouteLine.TransitStep.class, walk, (int) (walk / (4.5 / 3.6)), "步行" + walk + "米到达公交站",
                    from, from);
            add(line, TransitRouteLine.TransitStep.class, ride, (int) (ride / (15 / 3.6)) + 300,
                    "在" + option.city + "乘坐公交车，" + heading(from, corner) + "行" + ride + "米后下车", from, corner, to);
            add(line, TransitRouteLine.TransitStep.class, walk, (int) (walk / (4.5 / 3.6)), "步行" + walk + "米到达终点", to,
                    to);
            result.lines.add(line);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onGetTransitRouteResult(result);
                }
            }
        });
        return true;
    }

    private static boolean plannable(PlanNode from, PlanNode to) {
        return from != null && to != null && from.location != null && to.location != null;
    }

    /** North/south leg, then east/west leg; a leg shorter than a metre is left out. */
    private static <T extends RouteStep> void legs(com.baidu.mapapi.search.core.RouteLine<T> line, LatLng from,
            LatLng to, double speed, String verb, Class<T> type) {
        line.setNodes(new RouteNode(from), new RouteNode(to));
        LatLng corner = new LatLng(to.latitude, from.longitude);
        int first = metres(from, corner), second = metres(corner, to);
        if (first > 0) {
            add(line, type, first, (int) (first / speed), "从起点向" + heading(from, corner) + verb + first + "米", from,
                    corner);
        }
        if (second > 0) {
            String turn = first == 0 ? "从起点" : (turnsRight(from, corner, to) ? "右转，" : "左转，");
            add(line, type, second, (int) (second / speed), turn + "向" + heading(corner, to) + verb + second + "米", corner,
                    to);
        }
        add(line, type, 0, 0, "到达终点", to, to);
    }

    private static <T extends RouteStep> void add(com.baidu.mapapi.search.core.RouteLine<T> line, Class<T> type,
            int distance, int duration, String text, LatLng... points) {
        try {
            T step = type.newInstance();
            step.set(distance, duration, Arrays.asList(points), text);
            line.getAllStep().add(step);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int metres(LatLng a, LatLng b) {
        double dy = (b.latitude - a.latitude) * METRES_PER_DEGREE;
        double dx = (b.longitude - a.longitude) * METRES_PER_DEGREE
                * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return (int) Math.round(Math.sqrt(dx * dx + dy * dy));
    }

    private static String heading(LatLng a, LatLng b) {
        if (Math.abs(b.latitude - a.latitude) >= Math.abs(b.longitude - a.longitude)) {
            return b.latitude >= a.latitude ? "北" : "南";
        }
        return b.longitude >= a.longitude ? "东" : "西";
    }

    /** Going north then east (or south then west) is a right turn. */
    private static boolean turnsRight(LatLng from, LatLng corner, LatLng to) {
        boolean north = corner.latitude >= from.latitude, east = to.longitude >= corner.longitude;
        return north == east;
    }
}
