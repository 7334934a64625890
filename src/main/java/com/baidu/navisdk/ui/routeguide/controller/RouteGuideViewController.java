/*
 * Singleton controller that builds the route-guidance sub views inside a container given to init,
 * owns the guidance dialogs, and forwards guidance data, visibility and day/night changes to those
 * views. init must run before the show, reset and start methods, because several of them use the
 * views without a null check. One shared Handler carries the delayed refresh, simple-guide, HUD
 * and start-guide tasks, and message 1 is used for the locate countdown. startGuide copies the map
 * position into the shared simple-guide bundle, titles the map with the destination and saves the
 * route nodes on a new thread. destroyInstance releases the views, dismisses dialogs while the
 * activity is still alive, and drops the activity and context references.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.ui.routeguide.model.RGHUDDataModel;
import com.baidu.navisdk.ui.routeguide.model.RGSimpleGuideModel;
import com.baidu.navisdk.ui.routeguide.subview.NextRoadView;
import com.baidu.navisdk.ui.routeguide.subview.GuideListener;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideToolbarView;
import com.baidu.navisdk.ui.routeguide.subview.LightGuideView;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideContentView;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideTipsView;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideBottomView;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideMapView;
import com.baidu.navisdk.ui.routeguide.subview.hud.HudView;
import com.baidu.navisdk.ui.widget.BNCommonProgressDialog;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.ui.widget.NewerGuideDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.ixnono.activity.R;

public class RouteGuideViewController {
    /**
     * Application context taken from the activity in init; used for the history helper and the
     * compass update, and nulled by releaseViews.
     */
    Context context;
    /**
     * Owner of every dialog; each show or dismiss first checks that it is non-null and not
     * finishing, so dialogs are skipped once the activity is gone.
     */
    Activity activity;

    /**
     * Locate countdown dialog; showCountdownDialog dismisses any earlier one before building a new
     * one.
     */
    BNDialog routeDialog;
    /**
     * Inflated text view used only to hold the formatted countdown message, which is then copied
     * into the dialog as a plain string.
     */
    TextView countdownText;
    private boolean navigating;
    /**
     * Set by onHudShown and onHudHidden independently of whether hudView exists; refreshHudView
     * needs both this flag and a view.
     */
    private boolean hudVisible;
    private GuideListener listener;
    private ViewGroup container;
    /**
     * Day/night flag handed to views created later (light guide, bottom panel) so they start in
     * the current mode; it starts as true.
     */
    private boolean panelVisible = true;
    private BNDialog confirmDialog;
    private BNDialog exitDialog;
    private BNCommonProgressDialog progressDialog;
    private NewerGuideDialog newerGuideDialog;

    // 各个子view
    NextRoadView guideView;
    RouteGuideContentView guideContentView;
    RouteGuideToolbarView overviewView;
    RouteGuideTipsView tipsView;
    RouteGuideMapView mapView;
    private HudView hudView;
    private LightGuideView lightGuideView;
    private RouteGuideBottomView bottomView;

    /**
     * Seconds inserted into the countdown message; reset to 5 each time the dialog is shown.
     */
    int countdown = 5;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * controller.
     */
    private static volatile RouteGuideViewController instance;
    /**
     * Created together with the controller; every delayed task and the countdown message are
     * posted through this one handler.
     */
    public Handler handler = new RouteGuideHandler(this);

    /**
     * Reposted by onGuideUpdate and removed by cancelRefresh, so at most one run of this task is
     * pending.
     */
    final Runnable refreshTask = new RefreshTask(this);

    /**
     * 将简单引导的图标resid转为HUD使用的resid
     */
    private int mapDrawableResId(int resId) {
        // Compares the id against pairs of simple-guide drawable ids in order and returns the HUD
        // drawable of the first matching pair; any id that is not listed passes through unchanged.
        // For example, can_normal or car both become back. The pairs choose/choose_two and
        // city_pressed_effect/clear_clicked both become backg1, so the mapping is many-to-one and
        // cannot be reversed.
        int destResId = resId;

        if (resId == R.drawable.can_button_click || resId == R.drawable.can_click) {
            destResId = R.drawable.b;
        } else if (resId == R.drawable.can_normal || resId == R.drawable.car) {
            destResId = R.drawable.back;
        } else if (resId == R.drawable.car_detail || resId == R.drawable.car_new) {
            destResId = R.drawable.back1;
        } else if (resId == R.drawable.changearea_nomal || resId == R.drawable.changearea_selected) {
            destResId = R.drawable.back_down;
        } else if (resId == R.drawable.check_nomal) {
            destResId = R.drawable.backbox;
        } else if (resId == R.drawable.choose || resId == R.drawable.choose_two) {
            destResId = R.drawable.backg1;
        } else if (resId == R.drawable.choosenotice || resId == R.drawable.clear_nonal) {
            destResId = R.drawable.backgd_box;
        } else if (resId == R.drawable.circle || resId == R.drawable.city_bg_pressed) {
            destResId = R.drawable.background;
        } else if (resId == R.drawable.city_pressed_effect || resId == R.drawable.clear_clicked) {
            destResId = R.drawable.backg1;
        } else if (resId == R.drawable.clearbtn_selector || resId == R.drawable.clock_face) {
            destResId = R.drawable.bad_true;
        } else if (resId == R.drawable.click_jiao || resId == R.drawable.click_map) {
            destResId = R.drawable.badminton;
        } else if (resId == R.drawable.clickitem_selector || resId == R.drawable.clock_center) {
            destResId = R.drawable.ball;
        } else if (resId == R.drawable.clock_hour_rotatable || resId == R.drawable.coffe2) {
            destResId = R.drawable.bar;
        } else if (resId == R.drawable.coffe3 || resId == R.drawable.comment_bubble) {
            destResId = R.drawable.bar_click;
        } else if (resId == R.drawable.clock_minutes || resId == R.drawable.clock_overlay) {
            destResId = R.drawable.bar_behaviour;
        } else if (resId == R.drawable.coffe0 || resId == R.drawable.coffe1) {
            destResId = R.drawable.bar_button_click;
        } else if (resId == R.drawable.coffe5 || resId == R.drawable.color_change_selector) {
            destResId = R.drawable.bar_normal;
        } else if (resId == R.drawable.colorchange || resId == R.drawable.comment_avatar) {
            destResId = R.drawable.bas_true;
        } else if (resId == R.drawable.cc || resId == R.drawable.change_bg_cd) {
            destResId = R.drawable.back_btn;
        } else if (resId == R.drawable.changearea_selector || resId == R.drawable.check_checked) {
            destResId = R.drawable.back_shadow;
        } else if (resId == R.drawable.composer_sleep || resId == R.drawable.composer_thought) {
            destResId = R.drawable.basketball;
        }

        return destResId;
    }

    /**
     * Lazily creates the single controller; it has no views until init is called on it.
     */
    public static RouteGuideViewController getInstance() {
        if (instance == null) {
            synchronized (RouteGuideViewController.class) {
                if (instance == null) {
                    instance = new RouteGuideViewController();
                }
            }
        }
        return instance;
    }

    /**
     * Releases views under the class lock, then clears the reference, so the next getInstance
     * builds a fresh controller that needs init again.
     */
    public static void destroyInstance() {
        if (instance != null) {
            synchronized (RouteGuideViewController.class) {
                if (instance != null) {
                    instance.releaseViews();
                }
            }
        }
        instance = null;
    }

    /**
     * 释放控件，并且解除监听器
     */
    private void releaseViews() {
        if (guideView != null) {
            guideView.clearCache();
            guideView = null;
        }
        if (overviewView != null) {
            overviewView.release();
            overviewView = null;
        }
        if (tipsView != null) {
            tipsView.release();
            tipsView = null;
        }
        mapView = null;

        if (lightGuideView != null) {
            lightGuideView.release();
            lightGuideView = null;
        }

        listener = null;

        // A failed dismiss is swallowed so that the rest of the release still runs.
        if (routeDialog != null && activity != null && !activity.isFinishing()) {
            try {
                routeDialog.dismiss();
            } catch (Exception ex) {

            }
        }
        routeDialog = null;
        countdownText = null;
        // The confirm and progress dialog references are cleared only when the activity is still
        // alive; otherwise the references stay.
        if (confirmDialog != null && activity != null && !activity.isFinishing()) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        // HUD view is only hidden before being dropped; it has no release step here.
        if (hudView != null) {
            hudView.hide();
        }
        hudView = null;

        if (newerGuideDialog != null && activity != null && !activity.isFinishing()) {
            newerGuideDialog.dismiss();
        }
        newerGuideDialog = null;

        if (bottomView != null) {
            bottomView.release();
            bottomView = null;
        }

        if (exitDialog != null && activity != null && !activity.isFinishing()) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
        }
        exitDialog = null;

        activity = null;
        context = null;
    }

    /**
     * 关闭定位倒计时对话框
     */
    final void dismissRouteDialog() {
        // The reference is cleared only when the activity is alive; a failing dismiss is logged
        // and the reference is cleared anyway.
        if (routeDialog != null && activity != null && !activity.isFinishing()) {
            if (routeDialog.isShowing()) {
                try {
                    routeDialog.dismiss();
                } catch (Exception ex) {
                    LogUtil.e("test", ex.toString());
                }
            }
            routeDialog = null;
        }
    }

    /**
     * 保存继续导航的历史记录，跳过第一个节点
     */
    final void saveNaviHistory() {
        // Locks the shared node list while copying it. The stored history is cleared, then every
        // node from index 1 onward is added, so the first node is skipped. A list of 3 nodes
        // stores nodes 1 and 2; a list with 0 or 1 nodes leaves the history empty.
        synchronized (RoutePlanModel.sNavNodeList) {
            ContinueNaviHistoryHelper.getInstance(context).clearAllHistories();
            for (int i = 1; i < RoutePlanModel.sNavNodeList.size(); i++) {
                ContinueNaviHistoryHelper.getInstance(context).addHistory(RoutePlanModel.sNavNodeList.get(i));
            }
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public boolean isNavigating() {
        return navigating;
    }

    /**
     * 显示路线详情
     */
    public void showRouteDetail() {
        // Does nothing before init or after release, when listener is null.
        if (listener != null) {
            listener.onMenuSelectedRouteDetail();
        }
    }

    /**
     * 显示路线规划
     */
    public void showRoutePlan() {
        if (listener != null) {
            listener.onMenuSelectedRoutePlan();
        }
    }

    /**
     * 隐藏进度框
     */
    public void dismissProgressDialog() {
        // Keeps the dialog object so showProgressDialog can reuse it.
        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Requires init, since both views are used without a null check.
     */
    public void resetGuideViews() {
        guideView.hide();
        guideContentView.reset();
    }

    /**
     * 显示小路口图
     */
    public void showLightGuideView() {
        // Builds and shows the light guide only once; a second call keeps the existing view. The
        // traffic panel is reset on every call, which needs overviewView from init.
        if (lightGuideView == null) {
            lightGuideView = new LightGuideView(activity, container, listener);
            lightGuideView.show();
            lightGuideView.applyDayNightMode(panelVisible);
        }
        overviewView.resetTrafficPanel();
    }

    /**
     * 隐藏并释放小路口图
     */
    public void hideLightGuideView() {
        // Releasing and nulling the view makes the next showLightGuideView build a new one.
        if (lightGuideView != null) {
            lightGuideView.hide();
            lightGuideView.release();
            lightGuideView = null;
        }
    }

    /**
     * 暂停小路口引导图
     */
    public void onLightGuidePaused() {
        if (lightGuideView != null) {
            lightGuideView.pause();
        }
    }

    /**
     * 若应该继续显示小路口图，调用此方法
     */
    public void resumeLightGuide() {
        if (lightGuideView != null) {
            lightGuideView.resume();
        }
    }

    /**
     * 初始化guideView
     */
    public void updateGuideView() {
        // Requires init; guideView is not null-checked.
        guideView.init();
    }

    public void refreshHudView() {
        if (hudVisible && hudView != null) {
            hudView.refresh();
        }
    }

    /**
     * 更新小路口引导图
     */
    public void updateLightGuide() {
        if (lightGuideView != null) {
            lightGuideView.update();
        }
    }

    public void refreshBottomView() {
        if (bottomView != null) {
            bottomView.refresh();
        }
    }

    /**
     * 延时显示HUD视图
     */
    public void scheduleHudRefresh() {
        // Posts the HUD task after 300 ms without removing earlier posts, so repeated calls can
        // queue several runs.
        if (handler != null && hudTask != null) {
            handler.postDelayed(hudTask, 300);
        }
    }

    public void onPageChanged() {

    }

    /**
     * 显示底部面板
     */
    public void showBottomView() {
        // Created once and started in the current day/night mode from panelVisible.
        if (bottomView == null) {
            bottomView = new RouteGuideBottomView(activity, container, listener);
            bottomView.show();
            bottomView.applyDayNightMode(panelVisible);
        }
    }

    /**
     * 隐藏底部面板
     */
    public void hideBottomView() {
        // Nulling the view lets showBottomView create a fresh panel later.
        if (bottomView != null) {
            bottomView.hide();
            bottomView.release();
            bottomView = null;
        }
    }

    /**
     * Tasks are built once per controller and reused for every post and removal, which lets
     * removeCallbacks find them.
     */
    private Runnable uiUpdateTask = new UiUpdateTask(this);
    private Runnable simpleGuideTask = new SimpleGuideTask(this);
    private Runnable hudTask = new HudTask(this);
    /**
     * Attached to guideContentView in init to receive its content callbacks.
     */
    public RouteGuideContentView.OnContentListener subviewListener = new ContentViewCallback(this);

    /**
     * 将简单引导透出信息转换为HUD透出信息
     * 借用简单引导透出协议，但是使用HUD的透出数据模型
     */
    public Bundle convertSimpleGuideToHud(Bundle srcBundle) {

        LogUtil.e("RouteGuide", "simpleGuideToHUD");
        // Builds a new bundle with hud_ keys: the formatted remaining distance, the icon mapped
        // through mapDrawableResId, the road name, and the heading angle taken from the HUD data
        // model. Icon and road name are copied only when present in the source bundle.
        Bundle hudBundle = new Bundle();
        int updateType = srcBundle.getInt("updatetype");

        // Bundle.getInt returns 0 when the key is absent, so a bundle without remain_dist is
        // formatted as 0.
        int remainDist = srcBundle.getInt("remain_dist");
        // 格式化距离，例如：3.5公里，5米
        StringBuffer distPartBuffer = new StringBuffer();
        RoutePlanUtil.formatDistance(remainDist, RoutePlanUtil.UnitLangEnum.ZH, distPartBuffer);
        // 剩余距离
        if (distPartBuffer != null) {
            LogUtil.e("hud", "containKey RemainDist");
            hudBundle.putString("hud_remaindist", distPartBuffer.toString());
        }
        // 导航箭头图片
        if (srcBundle.containsKey("resid")) {
            LogUtil.e("hud", "containKey ResId");
            // 图标需要切换为HUD使用的图标
            int hudResId = mapDrawableResId(srcBundle.getInt("resid"));
            hudBundle.putInt("hud_resid", hudResId);
        }
        // 道路名称
        if (srcBundle.containsKey("road_name")) {
            LogUtil.e("hud", "containKey RoadName");
            hudBundle.putString("hud_nextroad", srcBundle.getString("road_name"));
        }
        // 车头箭头角度
        hudBundle.putString("hud_head_angle",
                RGHUDDataModel.getInstance().getData()
                        .getString("hud_head_angle"));

        return hudBundle;
    }

    public void onGuideUpdate(int delay) {
        if (overviewView != null) {
            overviewView.resetTrafficPanel();
        }
        if (guideView != null) {
            guideView.showRoadNameWithFade();
        }
        // Removing the pending refresh before reposting collapses back-to-back calls: calls at t=0
        // and t=100 ms with delay 500 give one run at about t=600 ms.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, delay);
        }
    }


    public void updateSubviewPosition(int x, int y) {
        // Any exception from the map sub view is swallowed, so position updates never throw.
        try {
            if (mapView != null) {
                mapView.updatePosition(x, y);
            }
        } catch (Exception ex) {
        }
    }

    public void init(Activity activity, ViewGroup container, MapGLSurfaceView mapView, GuideListener listener) {
        // Stores the application context, the activity, the container and the listener, then
        // builds the next-road, content, toolbar, tips and map sub views; the map view wraps the
        // given GL surface. Must run before the show, reset and start methods.
        context = activity.getApplicationContext();
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        // 各个控件的初始化
        guideView = new NextRoadView(activity, container, listener);
        guideContentView = new RouteGuideContentView(context, container, listener);
        overviewView = new RouteGuideToolbarView(context, container, listener);
        tipsView = new RouteGuideTipsView(activity, container, listener);
        this.mapView = new RouteGuideMapView(activity, mapView, listener);
        // Touches on the container are routed through a listener bound to this controller.
        container.setOnTouchListener(new ContainerTouchListener(this));

        guideContentView.setContentListener(subviewListener);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Tip and content views are skipped while the guidance state is SpaceSearch, the HUD is
        // refreshed only in the HUD state, and the compass position is updated in every state.
        if (!"SpaceSearch".equals(RouteGuideFSM.getInstance().getCurrentState())) {
            if (tipsView != null) {
                tipsView.onConfigurationChanged(newConfig);
            }

            if ("HUD".equals(RouteGuideFSM.getInstance().getCurrentState())) {
                refreshHudView();
            }

            if (guideContentView != null) {
                guideContentView.onConfigurationChanged(newConfig);
            }
        }
        BNavigator.getInstance().updateCompassLocation(context);

    }

    public void setMapTitle(String title) {
        try {
            if (mapView != null) {
                mapView.setTitle(title);
            }
        } catch (Exception ex) {

        }
    }

    public void setOverviewVisible(boolean visible) {
        if (overviewView != null) {
            overviewView.setPauseButtonVisible(visible);
        }
    }

    /**
     * Returns false before init, when no tips view exists.
     */
    public boolean checkTipsCondition(String state, String event) {
        if (tipsView != null) {
            return tipsView.checkCondition(state, event);
        } else {
            return false;
        }
    }

    /**
     * 显示进度框
     */
    public BNCommonProgressDialog showProgressDialog(String message) {
        // One progress dialog is reused across calls; its message and cancelable flag are updated
        // each time, and it is shown only when not already showing and the activity is alive. The
        // dialog is returned even when it could not be shown.
        if (progressDialog == null) {
            progressDialog = new BNCommonProgressDialog(activity);
        }
        if (progressDialog != null) {
            progressDialog.setMessage(message).setCancelable(true);
        }

        if (!progressDialog.isShowing() && activity != null && !activity.isFinishing()) {
            try {
                progressDialog.show();
            } catch (Exception ex) {
            }
        }
        return progressDialog;
    }

    public void setOverviewZoom(int level) {
        if (overviewView != null) {
            overviewView.setMode(level);
        }
    }

    public void updateGuideData(Bundle data) {
        if (guideView != null) {
            guideView.updateData(data);
        }
    }

    public void setNetRefreshEnabled(boolean enable) {
        // Both the global net-refresh switch and a toolbar are required; when the switch is off
        // nothing changes.
        if (BNavConfig.pRGNetRefreshEnable && overviewView != null) {
            overviewView.setNetRefreshVisible(enable);
        }
    }

    public void showHudView() {
        // Builds the HUD view once and seeds it with the current simple-guide distances converted
        // to HUD keys; it is not made visible here, because onHudShown does that.
        if (hudView == null) {
            hudView = new HudView(activity, container);

            // 直接初始化一下
            Bundle data = RGSimpleGuideModel.getInstance().getData(1,
                    RGSimpleGuideModel.sSimpleGuideBundle
                            .getInt("remain_dist"),
                    RGSimpleGuideModel.sSimpleGuideBundle
                            .getInt("start_dist"));

            Bundle bundle = convertSimpleGuideToHud(data);
            RouteGuideViewController.getInstance().updateHudData(bundle);
        }
    }

    public void scheduleSimpleGuide(int delay) {
        // Removes any pending simple-guide run before posting, so only the latest delay takes
        // effect.
        if (handler != null && simpleGuideTask != null) {
            handler.removeCallbacks(simpleGuideTask);
            handler.postDelayed(simpleGuideTask, delay);
        }
    }

    public void updateHudData(Bundle data) {
        if (hudView != null) {
            hudView.updateData(data);
        }
    }

    public void setLightGuideVisible(boolean visible) {
        if (lightGuideView != null) {
            lightGuideView.setVisible(visible);
        }
    }



    public void onGuideData(Bundle data) {

    }

    public void setRoadConditionVisible(boolean visible) {
        // Gated by the global road-condition switch, like setNetRefreshEnabled.
        if (BNavConfig.pRGRoadConditionEnable && overviewView != null) {
            overviewView.setRoadConditionVisible(visible);
        }
    }

    public void setGuideFocus(int locateMode) {
        // A locate mode of -1 is ignored.
        if (locateMode != -1 && guideView != null) {
            guideView.setLocateIndex(locateMode);
        }
    }

    /**
     * 显示定位倒计时对话框
     */
    public void showCountdownDialog() {
        // Resets the countdown, formats the message with it, choosing the format string by whether
        // locate mode is 2, and replaces any existing countdown dialog. Showing is guarded by the
        // activity state, and a BadTokenException is logged instead of thrown.
        countdown = 5;

        countdownText = (TextView)JarUtils.inflate(activity, R.layout.abc_action_bar_view_list_nav_layout, null);
        String message = JarUtils.getResources()
                .getString(BNavConfig.pRGLocateMode == 2 ? 2131230763 : 2131230762, countdown);
        countdownText.setText(message);
        dismissRouteDialog();
        routeDialog = new BNDialog(activity)
                .enableBackKey(true).setTitleText(JarUtils.getResources().getString(R.bool.list_header_dividers_enabled))
                .setContentMessage(countdownText.getText().toString())
                .setFirstBtnText(JarUtils.getResources().getString(R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent))
                .setOnFirstBtnClickListener(new CountdownConfirmListener(this));

        if (!routeDialog.isShowing() && activity != null && !activity.isFinishing()) {
            try {
                routeDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtil.e("RouteGuide",
                        "dialog show failed because activity is NOT running!");
            }
        }
        // Clearing pending message 1 first keeps a single countdown tick scheduled, one second
        // after the dialog appears.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void setLightGuideMode(int locateMode) {
        // No-op when the light guide is not shown.
        if (lightGuideView != null) {
            lightGuideView.setMode(locateMode);
        }
    }

    /**
     * 将透出数据更新到guideContentView这个类中
     * @param data 导航转向数据
     */
    public void updateRouteGuideData(Bundle data) {
        // Forwards turn data to the content view; does nothing before init.
        if (guideContentView != null) {
            guideContentView.updateData(data);
        }
    }

    public void setOverviewEnabled(boolean enabled) {
        if (overviewView != null) {
            overviewView.setSpeedButtonVisible(enabled);
        }
    }

    public void onExitTimeout() {
        if (listener != null) {
            listener.onExitDialogTimeOut();
        }
    }

    public void onZoomChanged(int newZoom) {

    }

    public void updateTipsData(Bundle data) {
        if (tipsView != null) {
            tipsView.updateData(data);
        }
    }

    public void setPanelVisible(boolean visible) {
        // Stores the flag for views created later and pushes it to every existing view; the
        // next-road view receives it through setNightMode.
        panelVisible = visible;
        if (guideView != null) {
            guideView.setNightMode(panelVisible);
        }
        if (overviewView != null) {
            overviewView.applyDayNightMode(panelVisible);
        }
        if (lightGuideView != null) {
            lightGuideView.applyDayNightMode(panelVisible);
        }
        if (bottomView != null) {
            bottomView.applyDayNightMode(panelVisible);
        }
    }

    public void onExitConfirm() {
        if (listener != null) {
            listener.onExitDialogConfirm();
        }
    }

    public void setHudTrafficEnabled(boolean visible) {
        if (overviewView != null) {
            overviewView.setTrafficPanelVisible(visible);
        }
    }

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog() {
        // Builds a new dialog on every call and only when an activity is set; the content string
        // depends on whether locate mode is 2.
        if (activity != null) {
            confirmDialog = new BNDialog(activity)
                    .enableBackKey(true)
                    .setTitleText(JarUtils.getResources().getString(R.bool.list_header_dividers_enabled))
                    .setContentMessage(BNavConfig.pRGLocateMode == 2 ? JarUtils.getResources().getString(R.bool.list_footer_dividers_enabled) : JarUtils.getResources().getString(R.bool.abc_config_actionMenuItemAllCaps))
                    .setSecondBtnText(JarUtils.getResources().getString(R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent))
                    .setOnSecondBtnClickListener(new ConfirmDialogSecondListener(this))
                    .setFirstBtnText(JarUtils.getResources().getString(R.bool.list_fast_scroll_enabled))
                    .setOnFirstBtnClickListener(new ConfirmDialogFirstListener(this));

            if (!confirmDialog.isShowing()) {
                if (activity != null && !activity.isFinishing()) {
                    confirmDialog.show();
                }
            }
        }
    }

    /**
     * 显示退出对话框
     */
    public void showExitDialog() {
        // Built once and reused, so later calls only show it again; a failed show is logged.
        if (exitDialog == null) {
            exitDialog = new BNDialog(activity)
                    .setTitleText(JarUtils.getResources().getString(R.bool.list_header_dividers_enabled))
                    .setContentMessage(JarUtils.getResources().getString(2131230751))
                    .setFirstBtnText(JarUtils.getResources().getString(2131230752))
                    .setOnFirstBtnClickListener(new ExitDialogFirstListener(this))
                    .setSecondBtnText(JarUtils.getResources().getString(R.bool.list_fast_scroll_enabled))
                    .setOnSecondBtnClickListener(new ExitDialogSecondListener(this));
        }

        if (activity != null && !activity.isFinishing()) {
            try {
                exitDialog.show();
            } catch (Exception ex) {
                LogUtil.e("RouteGuide",
                        "dialog show failed because activity is NOT running!");
            }
        }
    }

    /**
     * 关闭退出对话框
     */
    public void dismissExitDialog() {
        // Clearing the reference makes the next showExitDialog rebuild the dialog; it is kept if
        // the activity is finishing.
        if (exitDialog != null && activity != null && !activity.isFinishing()) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;
        }
    }

    public void cancelRefresh() {
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * 启动引导
     */
    public void startGuide() {
        // Reads position, direction, level and mode from the map controller, merges the route
        // result into the shared simple-guide bundle and applies that bundle to the next-road
        // view. The map title is set only when an end node exists.
        int posX = BNMapController.getInstance().getPosX();
        int posY = BNMapController.getInstance().getPosY();
        int direction = BNMapController.getInstance().getDirection();
        String mMapLevel = BNMapController.getInstance().getMapLevel();
        int mMapMode = BNMapController.getInstance().getMapMode();

        RGSimpleGuideModel.sSimpleGuideBundle.putAll(
                RGSimpleGuideModel.getInstance().getDataFromRouteResult(mMapMode, direction, mMapLevel, posX, posY));
        guideView.applyBundle(RGSimpleGuideModel.sSimpleGuideBundle);

        // set end node name
        RoutePlanModel routePlanModel = (RoutePlanModel) NaviDataEngine
                .getInstance().getModel("RoutePlanModel");
        updateSubviewPosition(posX, posY);
        RoutePlanNode endNode = routePlanModel.getEndNode();
        String nodeName = null;
        if (endNode != null) {
            nodeName = routePlanModel.getNodeName(context, endNode, false);
            setMapTitle(nodeName);
        }
        // The shared node list is replaced before the save thread starts, so the thread reads the
        // new route input.
        RoutePlanModel.sNavNodeList = routePlanModel.getRouteInput();
        new Thread(new SaveHistoryTask(this)).start();
    }

    /**
     * 开始导航
     */
    public void startNavigation() {
        // Calls the route reset through the singleton, starts route guidance, then posts the start
        // task 500 ms later; an exception while posting is logged.
        getInstance().onRouteReset();
        BNRouteGuider.getInstance().startRouteGuide();
        try {
            handler.postDelayed(new StartGuideTask(this), 500);
        } catch (Exception ex) {
            LogUtil.e("test", ex.toString());
        }
    }

    public void onRouteReset() {
    }

    /**
     * 调用RouteGuideContentView的显示方法
     */
    public void showGuideView() {
        // Shows the turn content view; safe to call before init, when the view is null.
        if (guideContentView != null) {
            guideContentView.show();
        }
    }

    /**
     * 隐藏RouteGuideContentView
     */
    public void hideGuideView() {
        if (guideContentView != null) {
            guideContentView.hide();
        }
    }

    /**
     * 显示新手Tips
     */
    public void showTips() {
        if (tipsView != null) {
            tipsView.show();
        }
    }

    /**
     * 隐藏新手Tips
     */
    public void hideTips() {
        if (tipsView != null) {
            tipsView.hide();
        }
    }


    /**
     * 在UI线程执行更新任务
     */
    public void runOnUi() {
        // Checks the handler but runs the task through the activity's UI thread, so an activity
        // must be set.
        if (handler != null && uiUpdateTask != null) {
            activity.runOnUiThread(uiUpdateTask);
        }
    }

    /**
     * 取消更新简单引导
     */
    public void cancelSimpleGuide() {
        // Removes only the pending simple-guide run; other tasks on the handler stay.
        if (handler != null && simpleGuideTask != null) {
            handler.removeCallbacks(simpleGuideTask);
        }
    }

    public void refreshOverview() {
        if (overviewView != null) {
            overviewView.resetTrafficPanel();
        }
    }

    /**
     * 复位各个子view
     */
    public void resetViews() {
        // Requires init; none of the three views is null-checked.
        guideView.hide();
        guideContentView.reset();
        overviewView.resetTrafficPanel();
    }

    public void clearGuideView() {
        guideView.showPanel();
    }

    public void onHudShown() {
        // The flag is set even when the view is missing or the activity is finishing, so
        // refreshHudView works as soon as a view exists.
        if (hudView != null && activity != null && !activity.isFinishing()) {
            hudView.show();
        }
        hudVisible = true;
    }

    public void onHudHidden() {
        if (hudView != null && activity != null && !activity.isFinishing()) {
            hudView.hide();
        }
        hudVisible = false;
    }

    public boolean isHudShown() {
        return hudVisible;
    }
}
