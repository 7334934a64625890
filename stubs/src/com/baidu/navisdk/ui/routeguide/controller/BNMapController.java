/* Stand-in for the Baidu navigation SDK's map controller (a map renderer, not served): the car's point on the navigation map. */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    private RoutePlanNode start() {
        return ((RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel")).getStartNode();
    }

    public int getPosX() {
        return start() == null ? 0 : (int) (start().longitude * 1e5);
    }

    public int getPosY() {
        return start() == null ? 0 : (int) (start().latitude * 1e5);
    }

    public int getDirection() {
        return 0;
    }

    /** 1 = car heading up. */
    public int getMapMode() {
        return 1;
    }

    public String getMapLevel() {
        return String.valueOf(MapScaleController.getInstance().getZoomLevel());
    }
}
