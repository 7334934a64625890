/* Stand-in for the Baidu navigation SDK's head-up display (a navigation engine's own panel, not served). */
package com.baidu.navisdk.ui.routeguide.subview.hud;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class HudView {
    boolean shown;
    Bundle data = new Bundle();

    public HudView(Activity activity, ViewGroup container) {
    }

    public void show() {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    public void refresh() {
    }

    public void updateData(Bundle data) {
        this.data = data;
    }
}
