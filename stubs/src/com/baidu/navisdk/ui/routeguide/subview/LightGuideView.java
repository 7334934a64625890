/* Stand-in for the Baidu navigation SDK's small junction view (a navigation engine's own panel, not served): keeps whether it is shown. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.view.ViewGroup;

public class LightGuideView {
    boolean shown;
    boolean visible = true;

    public LightGuideView(Activity activity, ViewGroup container, GuideListener listener) {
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
    boolean paused;
    int mode;

    public void release() {
        shown = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void update() {
    }

    public void applyDayNightMode(boolean dayMode) {
        this.dayMode = dayMode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
