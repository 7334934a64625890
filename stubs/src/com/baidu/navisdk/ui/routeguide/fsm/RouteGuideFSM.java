/* Stand-in for the Baidu navigation SDK's guidance state machine (a navigation engine, not served). */
package com.baidu.navisdk.ui.routeguide.fsm;

public class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();
    private String state = "Car3D";

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public String getCurrentState() {
        return state;
    }
}
