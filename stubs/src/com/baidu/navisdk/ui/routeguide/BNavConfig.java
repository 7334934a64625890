/* Stand-in for the Baidu navigation SDK's navigator settings (a navigation engine, not served). Locate mode 1 = GPS, 2 = simulated. */
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {
    public static int pRGLocateMode = 1;
    public static boolean pRGNetRefreshEnable = false;
    public static boolean pRGRoadConditionEnable = false;
}
