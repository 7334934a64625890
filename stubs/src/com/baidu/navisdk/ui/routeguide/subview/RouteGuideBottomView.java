/* Stand-in for the Baidu navigation SDK's bottom panel (a navigation engine's own panel, not served): keeps whether it is shown. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.view.ViewGroup;

public class RouteGuideBottomView {
    boolean shown;
    boolean visible = true;

    public RouteGuideBottomView(Activity activity, ViewGroup container, GuideListener listener) {
    }

    public void show() {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    public boolean isShown() {
        return shown && visible;
    }

    boolean dayMode = true;

    public void release() {
        shown = false;
    }

    public void refresh() {
    }

    public void applyDayNightMode(boolean dayMode) {
        this.dayMode = dayMode;
    }
}
