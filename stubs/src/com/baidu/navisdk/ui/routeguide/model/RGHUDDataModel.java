/* Stand-in for the Baidu navigation SDK's HUD data model (a navigation engine, not served). */
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

public class RGHUDDataModel {
    private static final RGHUDDataModel INSTANCE = new RGHUDDataModel();
    private final Bundle data = new Bundle();

    public static RGHUDDataModel getInstance() {
        return INSTANCE;
    }

    public Bundle getData() {
        if (!data.containsKey("hud_head_angle")) {
            data.putString("hud_head_angle", "0");
        }
        return data;
    }
}
