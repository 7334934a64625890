/*
 * Drives the map zoom-in, zoom-out and full-view buttons found in a given root view. Clicks go to
 * a ZoomListener, and the two zoom buttons are blocked while their enabled flags are false. Touch
 * down and up are posted as messages 1 and 2 to a Handler, which swaps each zoom button between
 * its pressed and released icons. The enabled flags and the day/night flag are shared by every
 * icon choice. updateZoomButtons sets the flags from the current map zoom level, and setDayMode
 * reapplies all drawables.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.navisdk.ui.routeguide.controller.MapScaleController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.ixnono.activity.R;

// 地图放大缩小
public class ZoomControl {

    Context context;

    private RelativeLayout container = null;
    ImageView zoomInButton = null;
    ImageView zoomOutButton = null;
    ImageView fullViewButton = null;
    private View shadowViewLeft = null;
    private View shadowViewRight = null;

    /**
     * Day/night flag read by every drawable choice here; only setDayMode changes it.
     */
    private boolean dayMode = true;

    /**
     * Gate both the click callback and the pressed-icon feedback; only updateZoomInIcon and
     * updateZoomOutIcon write them.
     */
    private boolean zoomInEnabled = true;
    private boolean zoomOutEnabled = true;

    /**
     * Stays null until setListener is called, and until then every click is ignored.
     */
    ZoomListener listener;

    /**
     * Every id looked up here must exist under root; a missing button makes findViewById return
     * null, and the listener calls below then throw NullPointerException.
     */
    public ZoomControl(Context context, View root) {
        this.context = context;

        container = (RelativeLayout) root.findViewById(R.id.container_zoom_control);
        zoomInButton = (ImageView) root.findViewById(R.id.zoom_in);
        zoomOutButton = (ImageView) root.findViewById(R.id.zoom_out);
        fullViewButton = (ImageView) root.findViewById(R.id.fullview_btn);
        shadowViewLeft = root.findViewById(R.id.shadow_view_left_zoom_control);
        shadowViewRight = root.findViewById(R.id.shadow_view_right_zoom_control);

        // Instance field initializers run before the constructor body, so clickListener and
        // touchListener are already set here even though they are declared further down.
        zoomInButton.setOnClickListener(clickListener);
        zoomOutButton.setOnClickListener(clickListener);
        fullViewButton.setOnClickListener(clickListener);

        zoomInButton.setOnTouchListener(touchListener);
        zoomOutButton.setOnTouchListener(touchListener);
        fullViewButton.setOnTouchListener(touchListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener there is no one to notify, so the click is dropped without error.
            if (null == listener) {
                return;
            }
            switch (v.getId()) {
                case R.id.zoom_in:
                    if (zoomInEnabled) {
                        listener.onZoomIn();
                    }
                    break;
                case R.id.zoom_out:
                    if (zoomOutEnabled) {
                        listener.onZoomOut();
                    }
                    break;
                // Full view is never gated by an enabled flag and always reaches the listener.
                case R.id.fullview_btn:
                    listener.onFullview();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Gives press feedback only; it never consumes the event, so the click listener still fires
     * after ACTION_UP.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Message code 1 means finger down and 2 means finger up; handleMessage branches on
            // these values.
            int what = 0;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    what = 1;
                    break;
                case MotionEvent.ACTION_UP:
                    what = 2;
                    break;
                // Any other action, such as ACTION_MOVE or ACTION_CANCEL, posts nothing and leaves
                // the current icon as it is.
                default:
                    return false;
            }
            switch (v.getId()) {
                case R.id.zoom_in:
                    if (zoomInEnabled) {
                        // The touched view travels as msg.obj so the handler can tell which button
                        // to redraw.
                        handler.obtainMessage(what, v).sendToTarget();
                    }
                    break;
                case R.id.zoom_out:
                    if (zoomOutEnabled) {
                        handler.obtainMessage(what, v).sendToTarget();
                    }
                    break;
                case R.id.fullview_btn:
                    handler.obtainMessage(what, v).sendToTarget();
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * ZoomControl must be created on a thread with a Looper, such as the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Down: show the pressed icon of the touched zoom button for the current day/night
                // mode; the full-view button gets no icon change.
                View view = (View) msg.obj;
                switch (view.getId()) {
                    case R.id.zoom_in:
                        zoomInButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.android) : JarUtils
                                .getResources().getDrawable(R.drawable.ac_start));
                        break;
                    case R.id.zoom_out:
                        zoomOutButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.accent_b1)
                                : JarUtils.getResources().getDrawable(R.drawable.android_halo));
                        break;
                    case R.id.fullview_btn:
                        break;
                    default:
                        break;
                }
                // Asks the parent to recompute transparent regions after the drawable swap.
                view.getParent().requestTransparentRegion(view);
            } else if (msg.what == 2) {
                View view = (View) msg.obj;
                switch (view.getId()) {
                    case R.id.zoom_in:
                        // Release restores the same icons that updateZoomInIcon(true) and
                        // updateZoomOutIcon(true) set, so a released button looks enabled.
                        zoomInButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.andrew1)
                                : JarUtils.getResources().getDrawable(R.drawable.app_bg01));
                        break;
                    case R.id.zoom_out:
                        zoomOutButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.applicaation_nomal)
                                : JarUtils.getResources().getDrawable(R.drawable.application));
                        break;
                    case R.id.fullview_btn:
                        break;
                    default:
                        break;
                }
                view.getParent().requestTransparentRegion(view);
            }
        }

    };

    private void updateZoomInIcon(boolean enabled) {
        // The flag is stored before the icon is drawn, so a later click or touch on a disabled
        // button is ignored.
        zoomInEnabled = enabled;
        if (enabled) {
            zoomInButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.andrew1) : JarUtils.getResources().getDrawable(R.drawable.app_bg01));
        } else {
            zoomInButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.after_one) : JarUtils.getResources().getDrawable(R.drawable.andrew0));
        }
    }

    private void updateZoomOutIcon(boolean enabled) {
        zoomOutEnabled = enabled;
        if (enabled) {
            zoomOutButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.applicaation_nomal) : JarUtils
                    .getResources().getDrawable(R.drawable.application));
        } else {
            zoomOutButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.app_bg02) : JarUtils.getResources().getDrawable(R.drawable.app_logo));
        }
    }

    /*********************************************
     * methods for public
     ********************************************* */

    public RelativeLayout getContainer() {
        return container;
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    public void setDayMode(boolean dayMode) {
        // Assigned first because the icon helpers called below read dayMode to pick their
        // drawables.
        this.dayMode = dayMode;
        zoomInButton.setBackgroundDrawable(dayMode ? JarUtils.getResources()
                .getDrawable(R.drawable.abc_textfield_searchview_holo_light) : JarUtils.getResources()
                .getDrawable(R.drawable.abc_textfield_searchview_right_holo_dark));
        zoomOutButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.activity_bar_avatar)
                : JarUtils.getResources().getDrawable(R.drawable.after));
        // Redraws both zoom icons with their current enabled state so a disabled button keeps its
        // disabled look in the new mode.
        updateZoomOutIcon(zoomOutEnabled);
        updateZoomInIcon(zoomInEnabled);
        fullViewButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.area_click)
                : JarUtils.getResources().getDrawable(R.drawable.area_head));
        // The full-view icon follows the route-guide state machine: the "Fullview" state gets the
        // same icon pair as updateFullViewButton(true).
        String currentState = RouteGuideFSM.getInstance().getCurrentState();
        if ("Fullview".equals(currentState)) {
            fullViewButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.before) : JarUtils
                    .getResources().getDrawable(R.drawable.before_one));
        } else {
            fullViewButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.bbnomoral) : JarUtils
                    .getResources().getDrawable(R.drawable.bcolor_change_selector));
        }
        shadowViewLeft.setBackgroundDrawable(dayMode ? JarUtils.getResources()
                .getDrawable(R.drawable.cover_requests_base_click) : JarUtils.getResources()
                .getDrawable(R.drawable.cover_requests_choose));
        shadowViewRight.setBackgroundDrawable(dayMode ? JarUtils.getResources()
                .getDrawable(R.drawable.cover_requests_base_click) : JarUtils.getResources()
                .getDrawable(R.drawable.cover_requests_choose));
    }

    public void updateZoomButtons() {
        // Reads the zoom level from MapScaleController and sets both enabled flags and icons from
        // it.
        int level = MapScaleController.getInstance().getZoomLevel();
        LogUtil.e("Map", "updateZoomButton. level = " + level);
        // For example, level 3 disables zoom out, level 19 or more disables zoom in, and level 10
        // leaves both enabled.
        if (level <= 3) {
            updateZoomInIcon(true);
            updateZoomOutIcon(false);
        } else if (level >= 19) { // 禁掉放大按钮
            updateZoomInIcon(false);
            updateZoomOutIcon(true);
        } else {
            updateZoomInIcon(true);
            updateZoomOutIcon(true);
        }
    }

    public void updateFullViewButton(boolean show) {
        if (fullViewButton != null) {
            if (show) {
                // show=true picks the icon pair used for the "Fullview" state in setDayMode; false
                // picks the normal pair.
                fullViewButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.before) : JarUtils
                        .getResources().getDrawable(R.drawable.before_one));
            } else {
                fullViewButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.bbnomoral) : JarUtils
                        .getResources().getDrawable(R.drawable.bcolor_change_selector));
            }
        }
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
        // After the container becomes visible, its transparent region is recomputed through the
        // zoom-in button's parent.
        zoomInButton.getParent().requestTransparentRegion(zoomInButton);
    }

    public void hide() {
        // GONE also removes the container from layout, not just from view.
        container.setVisibility(View.GONE);
    }
}
