/*
 * Stand-in for the Baidu navigation SDK's BaiduNaviManager (a navigation engine, not served). initEngine
 * reports start, success and an accepted key on the main thread. launchNavigator shows the wait dialog,
 * plans from the two points (NaviDataEngine's RoutePlanModel) and hands the config bundle to
 * onJumpToNavigator; the navigator closes the dialog when guidance starts (dismissWaitProgressDialog).
 * initEngine also gives the SDK's views their resources (JarUtils).
 */
package com.baidu.navisdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {
    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle configParams);

        void onJumpToDownloader();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog waitDialog;

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void initEngine(Activity activity, String sdcardPath, final BNaviEngineManager.NaviEngineInitListener listener,
            final LBSAuthManagerListener authListener) {
        JarUtils.setContext(activity);
        handler.post(new Runnable() {
            public void run() {
                listener.engineInitStart();
                listener.engineInitSuccess();
                if (authListener != null) {
                    authListener.onAuthResult(0, "");
                }
            }
        });
    }

    /**
     * @param preference route preference, @param isGPSNav real GPS (true) or simulated guidance,
     * @param strategy the engine's planning strategy.
     */
    public void launchNavigator(Activity activity, BNaviPoint start, BNaviPoint end, int preference, boolean isGPSNav,
            int strategy, final OnStartNavigationListener listener) {
        dismissWaitProgressDialog();
        waitDialog = new ProgressDialog(activity);
        waitDialog.setMessage("正在计算路线");
        waitDialog.show();
        RoutePlanModel model = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
        model.setNodes(new RoutePlanNode(start.getLongitude(), start.getLatitude(), start.getName()),
                new RoutePlanNode(end.getLongitude(), end.getLatitude(), end.getName()));
        final Bundle config = new Bundle();
        config.putDouble("start_x", start.getLongitude());
        config.putDouble("start_y", start.getLatitude());
        config.putDouble("end_x", end.getLongitude());
        config.putDouble("end_y", end.getLatitude());
        config.putString("start_name", start.getName());
        config.putString("end_name", end.getName());
        config.putInt("route_preference", preference);
        config.putBoolean("real_gps", isGPSNav);
        config.putInt("strategy", strategy);
        handler.post(new Runnable() {
            public void run() {
                listener.onJumpToNavigator(config);
            }
        });
    }

    /** The navigation map that BNavigator.init shows. */
    public MapGLSurfaceView createNMapView(Activity activity) {
        return new MapGLSurfaceView(activity);
    }

    public void dismissWaitProgressDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }
}
