/* Stand-in for the Baidu navigation SDK's newbie tips (a navigation engine's own panel, not served): keeps whether it is shown. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

public class RouteGuideTipsView {
    boolean shown;
    boolean visible = true;

    public RouteGuideTipsView(Activity activity, ViewGroup container, GuideListener listener) {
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

    Bundle data = new Bundle();

    public void release() {
        shown = false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** Newbie tips are shown only while guiding in car mode. */
    public boolean checkCondition(String state, String event) {
        return "Car3D".equals(state);
    }

    public void updateData(Bundle data) {
        this.data = data;
    }
}
