/* Stand-in for the Baidu route-search SDK's WalkingRouteLine (route engine, not served). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends RouteStep {
        public String getInstructions() {
            return instructions;
        }
    }
}
