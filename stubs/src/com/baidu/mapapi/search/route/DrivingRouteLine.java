/* Stand-in for the Baidu route-search SDK's DrivingRouteLine (route engine, not served). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public static class DrivingStep extends RouteStep {
        public String getInstructions() {
            return instructions;
        }
    }
}
