/* Stand-in for the Baidu route-search SDK's RouteLine (route engine, not served): start, end and steps. */
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private RouteNode starting;
    private RouteNode terminal;
    private final List<T> steps = new ArrayList<T>();

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    /** Whole route in seconds. */
    public int getDuration() {
        int t = 0;
        for (T step : steps) {
            t += step.getDuration();
        }
        return t;
    }

    public void setNodes(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }
}
