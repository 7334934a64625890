/*
 * Stand-in for the Baidu navigation SDK's simple-guide model (a navigation engine, not served): the next
 * manoeuvre and the route totals, from the planned route (NaviDataEngine's RoutePlanModel) at 30 km/h.
 */
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;

public class RGSimpleGuideModel {
    public static Bundle sSimpleGuideBundle = new Bundle();
    private static final RGSimpleGuideModel INSTANCE = new RGSimpleGuideModel();

    public static RGSimpleGuideModel getInstance() {
        return INSTANCE;
    }

    public Bundle getData(int updateType, int remainDist, int startDist) {
        Bundle b = new Bundle();
        b.putInt("updatetype", updateType);
        b.putInt("remain_dist", remainDist);
        b.putInt("start_dist", startDist);
        if (sSimpleGuideBundle.containsKey("road_name")) {
            b.putString("road_name", sSimpleGuideBundle.getString("road_name"));
        }
        return b;
    }

    /**
     * This stub ignores all five arguments. It reports the straight-line start-to-end distance of
     * the planned nodes as the remaining, start and total distance, and takes the time from 30
     * km/h.
     */
    public Bundle getDataFromRouteResult(int mapMode, int direction, String mapLevel, int x, int y) {
        RoutePlanModel model = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
        int total = model.getTotalDistance();
        Bundle b = new Bundle();
        b.putInt("updatetype", 1);
        b.putInt("remain_dist", total);
        b.putInt("start_dist", total);
        b.putInt("totaldist", total);
        b.putInt("totaltime", (int) (total / (30 / 3.6)));
        if (model.getEndNode() != null) {
            b.putString("road_name", model.getEndNode().name);
        }
        return b;
    }
}
