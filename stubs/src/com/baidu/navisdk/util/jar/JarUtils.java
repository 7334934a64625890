/*
 * Stand-in for the Baidu navigation SDK's resource loader (not served). The SDK's resources are the app's
 * here: setContext (called by the navigation engine when it starts) gives the resources to use.
 */
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class JarUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static View inflate(Activity activity, int layoutId, ViewGroup root) {
        return activity.getLayoutInflater().inflate(layoutId, root);
    }

    public static Animation loadAnimation(Context c, int animId) {
        return AnimationUtils.loadAnimation(c, animId);
    }
}
