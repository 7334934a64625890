/* Stand-in for the Baidu navigation SDK's RoutePlanModel (a navigation engine, not served): the planned route's nodes. */
package com.baidu.navisdk.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanModel {
    public static List<RoutePlanNode> sNavNodeList = new ArrayList<RoutePlanNode>();
    private final List<RoutePlanNode> routeInput = new ArrayList<RoutePlanNode>();

    public void setNodes(RoutePlanNode start, RoutePlanNode end) {
        routeInput.clear();
        routeInput.add(start);
        routeInput.add(end);
    }

    public RoutePlanNode getStartNode() {
        return routeInput.isEmpty() ? null : routeInput.get(0);
    }

    public RoutePlanNode getEndNode() {
        return routeInput.isEmpty() ? null : routeInput.get(routeInput.size() - 1);
    }

    public String getNodeName(Context context, RoutePlanNode node, boolean withAddress) {
        return node.name;
    }

    public List<RoutePlanNode> getRouteInput() {
        return new ArrayList<RoutePlanNode>(routeInput);
    }

    /** Straight-line length of the planned route in metres. */
    public int getTotalDistance() {
        RoutePlanNode a = getStartNode(), b = getEndNode();
        if (a == null) {
            return 0;
        }
        double dy = (b.latitude - a.latitude) * 111320;
        double dx = (b.longitude - a.longitude) * 111320 * Math.cos(Math.toRadians(a.latitude));
        return (int) Math.round(Math.sqrt(dx * dx + dy * dy));
    }
}
