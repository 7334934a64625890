/*
 * Stand-in for the Baidu navigation SDK's BNavigator (a navigation engine, not served). init builds the
 * guidance screen (layout navi_route_guide with the navigation map) and hands it to the SDK's view
 * controller (RouteGuideViewController and its panels); startNav starts guidance on the planned route,
 * speaks the start through the app's speech listener and tells the app's listener (notifyStartNav).
 * Back asks the exit dialog; confirming it jumps out of the page (onPageJump 1).
 */
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.controller.RouteGuideViewController;
import com.baidu.navisdk.ui.routeguide.subview.GuideListener;
import com.baidu.navisdk.util.SysOSAPI;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.ixnono.activity.R;

public class BNavigator {
    private static final BNavigator INSTANCE = new BNavigator();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBNavigatorListener listener;

    private final GuideListener guideListener = new GuideListener() {
        public void onMenuSelectedRouteDetail() {
        }

        public void onMenuSelectedRoutePlan() {
        }

        public void onExitDialogTimeOut() {
        }

        public void onExitDialogConfirm() {
            if (listener != null) {
                listener.onPageJump(1, null);
            }
        }
    };

    public static BNavigator getInstance() {
        return INSTANCE;
    }

    public View init(Activity activity, Bundle configParams, MapGLSurfaceView mapView) {
        JarUtils.setContext(activity);
        SysOSAPI.density = activity.getResources().getDisplayMetrics().density;
        ViewGroup root = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.navi_route_guide, null);
        root.addView(mapView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        RouteGuideViewController.getInstance().init(activity, root, mapView, guideListener);
        return root;
    }

    public void setListener(IBNavigatorListener listener) {
        this.listener = listener;
    }

    public void startNav() {
        RouteGuideViewController.getInstance().startNavigation();
        handler.postDelayed(new Runnable() {
            public void run() {
                RoutePlanModel model = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
                IBNTTSPlayerListener tts = BNTTSPlayer.getTTSPlayerListener();
                if (tts != null && model.getEndNode() != null) {
                    tts.playTTSText("开始导航，全程" + model.getTotalDistance() + "米", 0);
                }
                if (listener != null) {
                    listener.notifyStartNav();
                }
            }
        }, 600);
    }

    public void onBackPressed() {
        RouteGuideViewController.getInstance().showExitDialog();
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        RouteGuideViewController.destroyInstance();
        listener = null;
    }

    public void updateCompassLocation(Context context) {
    }
}
