/* Stand-in for the Baidu navigation SDK's RoutePlanNode (a navigation engine, not served): a named point. */
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {
    public final double longitude;
    public final double latitude;
    public final String name;

    public RoutePlanNode(double longitude, double latitude, String name) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }
}
