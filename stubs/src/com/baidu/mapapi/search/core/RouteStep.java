/* Stand-in for the Baidu route-search SDK's RouteStep (route engine, not served): one leg with its way points. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    protected int distance;
    protected int duration;
    protected List<LatLng> wayPoints;
    protected String instructions;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    /** Filled by the route engine: distance in metres, duration in seconds, never-null text. */
    public void set(int distance, int duration, List<LatLng> wayPoints, String instructions) {
        this.distance = distance;
        this.duration = duration;
        this.wayPoints = wayPoints;
        this.instructions = instructions;
    }
}
