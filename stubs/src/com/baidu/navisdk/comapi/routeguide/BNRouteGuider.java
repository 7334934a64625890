/* Stand-in for the Baidu navigation SDK's route guider (a navigation engine, not served): guidance state only. */
package com.baidu.navisdk.comapi.routeguide;

public class BNRouteGuider {
    private static final BNRouteGuider INSTANCE = new BNRouteGuider();
    private boolean guiding;
    private boolean paused;
    private int speed;

    public static BNRouteGuider getInstance() {
        return INSTANCE;
    }

    public void startRouteGuide() {
        guiding = true;
        paused = false;
    }

    public void pauseRouteGuide() {
        paused = true;
    }

    public void resumeRouteGuide() {
        paused = false;
    }

    public void setGuidanceSpeed(int speed) {
        this.speed = speed;
    }
}
