/*
 * Builds the route-guidance toolbar from views found in a supplied root layout, keeps each
 * button's icon in step with the current guidance state and day or night mode, and slides or fades
 * the buttons in and out. The set of buttons is fixed in the constructor from BNavConfig: locate
 * mode 2 gets a pause/resume button and a guidance-speed cycle button, while any other mode gets a
 * net-refresh button and, if enabled, a road-condition toggle. Each click listener is built with a
 * reference to this view, and package methods such as togglePauseResume, cycleGuidanceSpeed and
 * toggleTraffic act on BNRouteGuider, MapScaleController and the stored preferences. The state
 * fields pauseState, speedState, trafficOn and dayMode are shared by those actions, show() and
 * applyDayNightMode(), so any of them can redraw an icon that matches the current state.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.controller.LocationController;
import com.baidu.navisdk.ui.routeguide.controller.MapScaleController;
import com.baidu.navisdk.ui.routeguide.controller.RouteGuideViewController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.ixnono.activity.R;

public class RouteGuideToolbarView extends AnimatedSubView {

	/**
	 * Scale bar built from the same root view; refreshed by resetTrafficPanel and switched by
	 * applyDayNightMode.
	 */
	private ScaleBarView overviewPanel;
	/**
	 * Zoom control whose container starts invisible and is revealed by show().
	 */
	private ZoomControl trafficPanel;
	
	private ImageButton speedButton;
	private ProgressBar progressBar;
	private ImageButton pauseButton;
	private ImageButton settingsButton;
	private ImageButton speedCycleButton;
	
	/**
	 * These three net-refresh views are looked up only when pRGLocateMode is not 2, so they stay
	 * null in locate mode 2; later uses check for null first.
	 */
	private ImageButton netRefreshButton;
	LinearLayout netRefreshLayout;
	private ImageView netRefreshHint;
	/**
	 * Assigned only when pRGLocateMode is not 2 and pRGRoadConditionEnable is set; otherwise null,
	 * which updateRoadConditionIcon and the visibility methods check for.
	 */
	private ImageButton roadConditionButton;
	
	Context context;
	
	/**
	 * Set to 1, 2 or 3 by setMode; stays 0 until setMode gets one of its three recognised drawable
	 * ids.
	 */
	int mode;
	/**
	 * Cycles 1 to 2 to 3 and back to 1; each value picks both the guidance speed last sent and the
	 * cycle button icon.
	 */
	private int speedState = 1;
	/**
	 * 1 while guidance runs and 2 while it is paused; togglePauseResume flips it, and show() and
	 * applyDayNightMode read it to pick the pause icon.
	 */
	private int pauseState = 1;
	/**
	 * Starts true, so the constructor always picks day drawables; only applyDayNightMode changes
	 * it.
	 */
	private boolean dayMode = true;
	/**
	 * In-memory copy of the "NAVI_ITS_ON_OFF" preference, read once in initRoadConditionButton and
	 * afterwards changed only by toggleTraffic.
	 */
	private boolean trafficOn = false;
	/**
	 * Lets setMode log a statistics event only once, on the first call that sets mode 1 or 2.
	 */
	private boolean firstStatPending = true;

	public RouteGuideToolbarView(Context ctx, View root, GuideListener l) {
		context = ctx;
		listener = l;
		
		//缩放Bar
		overviewPanel = new ScaleBarView(ctx, root);
				
		//模式按钮
		speedButton = (ImageButton) root.findViewById(R.id.navi_mode_btn);
		// Stays hidden until show(); setSpeedButtonVisible can also change it.
		speedButton.setVisibility(View.INVISIBLE);
		
		progressBar = (ProgressBar)root.findViewById(R.id.rg_view_3d_progress);
		progressBar.setVisibility(View.GONE);
		
		speedButton.setOnClickListener(new SpeedButtonClickListener(this, ctx));
			
		//缩放条
		trafficPanel = new ZoomControl(ctx, root);
		trafficPanel.getContainer().setVisibility(View.INVISIBLE);
		trafficPanel.setListener(new TrafficPanelListener(this));
		
		//pause/resume
		pauseButton = (ImageButton) root.findViewById(R.id.navi_pause_or_resume);
		pauseButton.setOnClickListener(new PauseButtonClickListener(this, ctx));
		
		// In locate mode 2 the pause button is shown with the "running" icon that pauseState 1
		// expects; in other modes it gets a different icon and starts hidden.
		if (BNavConfig.pRGLocateMode == 2) {
			pauseButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.application_click) : JarUtils
					.getResources().getDrawable(R.drawable.application_selected));
			pauseButton.setVisibility(View.VISIBLE);
		} else {
			pauseButton.setImageDrawable(dayMode ?JarUtils.getResources().getDrawable(R.drawable.border) : JarUtils.getResources()
					.getDrawable(R.drawable.botn));
			pauseButton.setVisibility(View.INVISIBLE);
		}
	

		//速度切换
		speedCycleButton = (ImageButton) root.findViewById(R.id.navi_cycle_speed_btn);
		// Starts with the icon for speedState 1, the same one cycleGuidanceSpeed sets when it
		// returns to state 1.
		speedCycleButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.calendar_date_focused) : JarUtils.getResources()
				.getDrawable(R.drawable.calendar_date_focused2));
		
		speedCycleButton.setOnClickListener(new SpeedCycleClickListener(this, ctx));
		
		if (BNavConfig.pRGLocateMode == 2) {
			speedCycleButton.setVisibility(View.VISIBLE);
		} else {
			speedCycleButton.setVisibility(View.INVISIBLE);
			
			//网络刷新
			netRefreshButton = (ImageButton) root.findViewById(R.id.navi_net_refresh);
			netRefreshLayout = (LinearLayout) root.findViewById(R.id.navi_net_refresh_hint_content);
			netRefreshHint = (ImageView) root.findViewById(R.id.navi_net_refresh_hint);
			
			if (BNavConfig.pRGNetRefreshEnable) {
				
				netRefreshButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
						R.drawable.abc_ab_solid_dark_holo)
						: JarUtils.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light));
				netRefreshButton.setImageDrawable(dayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.botn_click) : JarUtils.getResources()
						.getDrawable(R.drawable.bt_calendar_last));
				netRefreshButton.setVisibility(View.VISIBLE);

				// 刷新按钮引导提示
				PreferenceHelper prefs = PreferenceHelper.getInstance(ctx.getApplicationContext());
				// The flag defaults to true when the key is absent, so the hint layout shows until
				// the preference holds false; the hint's click listener is given the preference
				// helper.
				boolean isNewbie = prefs.getBoolean("sp_net_refresh_newbie_guide", true);
				if (isNewbie) {
					netRefreshLayout.setVisibility(View.VISIBLE);
					netRefreshHint.setOnClickListener(new NetRefreshHintClickListener(this,
							prefs));
				}

				netRefreshButton.setOnClickListener(new NetRefreshClickListener(this));
			} else {
				// With net refresh disabled, both the button and its hint are hidden.
				netRefreshButton.setVisibility(View.INVISIBLE);
				netRefreshLayout.setVisibility(View.INVISIBLE);
			}
			
			//路况
			initRoadConditionButton(root);
		}
		
		//设置
		settingsButton = (ImageButton) root
				.findViewById(R.id.navi_more_btn);
		// Settings stays hidden until show() makes it visible.
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		
		//默认不显示
		settingsButton.setVisibility(View.INVISIBLE);
		
	}

	final void onRouteGuideReady() {
	}

	final void centerMapOnRoute() {
		// The car position is read even when no map status exists, though it is only used inside
		// the null check.
		GeoPoint center = LocationController.getInstance().getCarPoint();
		MapStatus ms = MapScaleController.getInstance().getMapStatus();
		if (ms != null) {
			// Rotation, tilt and screen offsets are set to 0 before recentring on the car.
			// Nothing happens when no map status is available.
			ms._Rotation = 0;
			ms._Overlooking = 0;
			ms._Xoffset = 0;
			ms._Yoffset = 0;
			// The E6 coordinates are divided by 1e5 before conversion; for example 11640000
			// becomes 116.4. The converted values come back in the Bundle under "MCx" and "MCy" as
			// ints.
			Bundle b = JNITools.LL2MC(center.getLongitudeE6() / 1e5,
					center.getLatitudeE6() / 1e5);
			ms._CenterPtX = b.getInt("MCx");
			ms._CenterPtY = b.getInt("MCy");
			MapScaleController.getInstance().setMapStatus(ms, 300);
		}
	}

	/**
	 * Toggles between pause and resume on each call: state 1 logs an event, pauses guidance, shows
	 * the paused icon and moves to state 2; state 2 does the reverse. Any other value leaves
	 * everything unchanged.
	 */
	void togglePauseResume(Context ctx) {
		if (pauseState == 1) {
			BNStatisticsManager.onEvent(ctx, "10116", "10116");
			BNRouteGuider.getInstance().pauseRouteGuide();
			pauseButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.application_selector) : JarUtils.getResources().getDrawable(R.drawable.area));
			pauseState = 2;
		} else if (pauseState == 2) {
			BNStatisticsManager.onEvent(ctx, "10117", "10117");
			BNRouteGuider.getInstance().resumeRouteGuide();
			pauseButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.application_click) : JarUtils.getResources().getDrawable(R.drawable.application_selected));
			pauseState = 1;
		}
	}

	/**
	 * Each call sends the next guidance speed and moves the state on: from 1 it sends 20, from 2
	 * it sends 40, from 3 it sends -60 and returns to 1. So three presses starting from state 1
	 * send 20, 40, -60 and restore the first icon.
	 */
	final void cycleGuidanceSpeed() {
		switch (speedState) {
		case 1:
			BNRouteGuider.getInstance().setGuidanceSpeed(20);
			speedCycleButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.calendar_day_bg) : JarUtils
					.getResources().getDrawable(R.drawable.calendar_last_focused));
			speedState = 2;
			break;
		case 2:
			BNRouteGuider.getInstance().setGuidanceSpeed(40);
			speedCycleButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.calendar_last_unfocused)
					: JarUtils.getResources().getDrawable(R.drawable.calendar_next_focused));
			speedState = 3;
			break;
		case 3:
			BNRouteGuider.getInstance().setGuidanceSpeed(-60);
			speedCycleButton.setImageDrawable(dayMode ? JarUtils.getResources()
					.getDrawable(R.drawable.calendar_date_focused) : JarUtils.getResources().getDrawable(
					R.drawable.calendar_date_focused2));
			speedState = 1;
			break;
		}

	}

	void refreshGuide(Context ctx) {
		BNStatisticsManager.onEvent(ctx, "10139", "10139");
		// Logs an event, then asks the view controller for a guide update with 1000 * 60 = 60000.
		RouteGuideViewController.getInstance().onGuideUpdate(1000 * 60);
	}
	
	/**
	 * Called only from the constructor, and only outside locate mode 2. It restores the saved
	 * traffic flag, logs one of two events according to that flag, and draws the matching icon.
	 */
	private void initRoadConditionButton(View root) {
		if (BNavConfig.pRGRoadConditionEnable) {
			// 路况按钮
			roadConditionButton = (ImageButton) root.findViewById(R.id.navi_road_condition);
			
			trafficOn = PreferenceHelper.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false);
			if (trafficOn) {
				BNStatisticsManager.onEvent(context, "10153", "10153");
			} else {
				BNStatisticsManager.onEvent(context, "10154", "10154");
			}
			updateRoadConditionIcon();
			
			roadConditionButton.setOnClickListener(new TrafficToggleClickListener(this));

			// The pause button is hidden while the road-condition button exists; show(), hide()
			// and setPauseButtonVisible then skip it when the locate mode is 1.
			pauseButton.setVisibility(View.INVISIBLE);
		}
	}	

	/**
	 * Traffic is turned on only when both the field and the stored preference say off, and turned
	 * off only when both say on. If the two disagree, neither branch runs, but the event below is
	 * still logged and the icon is redrawn.
	 */
	final void toggleTraffic() {
		if (!trafficOn &&
				!PreferenceHelper.getInstance(context).getBoolean(
						"NAVI_ITS_ON_OFF", false)) {

			// Turning traffic on needs a network connection; without one, a failure toast is shown
			// and neither the map nor the preference is touched.
			if (NetworkUtils.isNetworkAvailable(context)) {
				MapScaleController.getInstance().enableTrafficUpdate(true);
				MapScaleController.getInstance().showTraffic(true);

				// The preference is written before the field, so the next toggle finds them in
				// agreement.
				PreferenceHelper.getInstance(context).putBoolean(
						"NAVI_ITS_ON_OFF", true);
				trafficOn = true;
				
				// 提示用户
				TipTool.onCreateToastDialog(context,
						JarUtils.getResources().getString(R.string.navi_traffic_open));
				
				// 百度统计
				BNStatisticsManager.onEvent(context, "10153", "10153");
			} else {
				TipTool.onCreateToastDialog(context,
						JarUtils.getResources().getString(R.string.navi_traffic_open_failed));
				
				// trafficOn stays false, so a later tap tries to turn traffic on again.
				trafficOn = false;
			}
		} else if (trafficOn &&
				PreferenceHelper.getInstance(context).getBoolean(
						"NAVI_ITS_ON_OFF", false)) {
			MapScaleController.getInstance().showTraffic(false);

			PreferenceHelper.getInstance(context).putBoolean(
					"NAVI_ITS_ON_OFF", false);

			trafficOn = false;
			
			// 提示用户
			TipTool.onCreateToastDialog(context,
					JarUtils.getResources().getString(R.string.navi_traffic_close));
			
			// 百度统计
			BNStatisticsManager.onEvent(context, "10154", "10154");
		}

		// Logged on every call, whichever branch ran, including when neither ran.
		BNStatisticsManager.onEvent(context, "10152", "10152");
		updateRoadConditionIcon();
	}

	/**
	 * Does nothing when the road-condition button was never created; otherwise it picks the on or
	 * off icon from trafficOn and dayMode.
	 */
	private void updateRoadConditionIcon() {
		if (roadConditionButton != null) {
			if (trafficOn) {
				roadConditionButton.setImageDrawable((dayMode ? JarUtils.getResources()
						.getDrawable(R.drawable.abc_ic_clear) : JarUtils.getResources()
						.getDrawable(R.drawable.abc_ic_clear_disabled)));
			} else {
				roadConditionButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ic_cab_done_holo_dark)
						: JarUtils.getResources().getDrawable(R.drawable.abc_ic_cab_done_holo_light));
			}
		}
	}
	
	/**
	 * The argument is compared against drawable resource ids, not mode numbers: bbclick maps to
	 * mode 1, bt_calendar_next to mode 2 and blue_item_bg to mode 3. Any other value changes
	 * nothing.
	 */
	public void setMode(int mode) {
		if (mode == R.drawable.bbclick) {
			speedButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.bbclick) : JarUtils.getResources().getDrawable(R.drawable.bbgx));
			this.mode = 1;
			// The first mode-1 or mode-2 call with a context logs one event, chosen by locate
			// mode, then clears the flag. Mode 3 never logs and leaves the flag set.
			if (firstStatPending && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(context, "10123", "10123");
				} else {
					BNStatisticsManager.onEvent(context, "10129", "10129");
				}
				firstStatPending = false;
			}
		} else if (mode == R.drawable.bt_calendar_next) {
			speedButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.bt_calendar_next) : JarUtils.getResources().getDrawable(R.drawable.bt_nobgd));
			this.mode = 2;
			if (firstStatPending && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(context, "10121", "10121");
				} else {
					BNStatisticsManager.onEvent(context, "10127", "10127");
				}
				firstStatPending = false;
			}
		} else if (mode == R.drawable.blue_item_bg) {
			speedButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.blue_item_bg) : JarUtils.getResources().getDrawable(R.drawable.blue_normal));
			this.mode = 3;
		}
	}
	
	public void setPauseButtonVisible(boolean show) {
		// When road condition is enabled in locate mode 1, the pause button is left alone,
		// matching show() and hide().
		if (BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1) {
			return;
		}
		
		if (pauseButton != null) {
			if (show) {
				pauseButton.setVisibility(View.VISIBLE);
			} else {
				// Hiding uses GONE, so the button also gives up its layout space; the other
				// visibility setters use INVISIBLE.
				pauseButton.setVisibility(View.GONE);
			}
		}
	}
	
	public void setNetRefreshVisible(boolean show) {
		if (netRefreshButton != null) {
			if (show) {
				netRefreshButton.setVisibility(View.VISIBLE);
			} else {
				// Hiding the refresh button also hides its hint, but showing the button does not
				// bring the hint back.
				netRefreshButton.setVisibility(View.INVISIBLE);
				if (netRefreshLayout != null) {
					netRefreshLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	private void refreshOverviewPanel() {
		overviewPanel.updateScale();
	}
	
	private void refreshZoomControl() {
		trafficPanel.updateZoomButtons();
	}
	
	/**
	 * Refreshes the scale bar first, then the zoom buttons.
	 */
	public void resetTrafficPanel() {
		refreshOverviewPanel();
		refreshZoomControl();
	}
	
	public void setRoadConditionVisible(boolean show) {
		if (roadConditionButton != null) {
			if (show) {
				roadConditionButton.setVisibility(View.VISIBLE);
			} else {
				roadConditionButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void show() {
		// One animation instance is shared by every button. It is attached only to views that are
		// not already on screen, so buttons that are already visible do not animate again.
		Animation anim = JarUtils.loadAnimation(context, R.anim.abc_slide_out_top);
		
		// 缩放
		overviewPanel.show();
		
		// 模式按钮
		if(!speedButton.isShown()){
			speedButton.setAnimation(anim);
		}
		speedButton.setVisibility(View.VISIBLE);
		
		// 更多按钮
		if(!settingsButton.isShown()){
			settingsButton.setAnimation(anim);
		}
		settingsButton.setVisibility(View.VISIBLE);

		// 缩放按钮
		if(!trafficPanel.getContainer().isShown()){
			trafficPanel.getContainer().setAnimation(anim);
		}
		trafficPanel.show();

		// 暂停按钮
		if (!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
			// Skipped for road condition in locate mode 1, the same case in which
			// initRoadConditionButton hid the button.
			if (!pauseButton.isShown()) {
				pauseButton.setAnimation(anim);
			}
			pauseButton.setVisibility(View.VISIBLE);
		}
		
		// 暂停按钮图标及速度切换按钮
		if (BNavConfig.pRGLocateMode == 2) {
			// The pause icon is redrawn from pauseState, so a paused guide still shows the paused
			// icon after being hidden and shown again.
			if (1 == pauseState) {
				pauseButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
						R.drawable.application_click) : JarUtils.getResources().getDrawable(R.drawable.application_selected));
			} else {
				pauseButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
						R.drawable.application_selector) : JarUtils.getResources().getDrawable(R.drawable.area));
			}
			if(!speedCycleButton.isShown()){
				speedCycleButton.setAnimation(anim);
			}
			speedCycleButton.setVisibility(View.VISIBLE);
		} else {
			// Outside locate mode 2 the speed cycle button is always hidden; the net-refresh and
			// road-condition buttons are shown only if their feature is enabled and the view
			// exists.
			speedCycleButton.setVisibility(View.INVISIBLE);
			
			// 网络刷新按钮
			if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null) {
				if (!netRefreshButton.isShown()) {
					netRefreshButton.setAnimation(anim);
				}
				netRefreshButton.setVisibility(View.VISIBLE);
			}
			
			// 路况按钮
			if (BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
				if (!roadConditionButton.isShown()) {
					roadConditionButton.setAnimation(anim);
				}
				roadConditionButton.setVisibility(View.VISIBLE);
			}
		}

		super.show();
	}
	
	public void setSpeedButtonVisible(boolean show){
		if(show){
			speedButton.setVisibility(View.VISIBLE);
		} else {
			speedButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void hide() {
		
		// Works like show() in reverse, using a shared fade animation on each view that is still
		// on screen before hiding it; views are hidden with INVISIBLE so their layout places are
		// kept.
		Animation alphaInAnimation = JarUtils.loadAnimation(context, R.anim.alpha_in);
		
		// 缩放条板
		if(trafficPanel.getContainer().isShown()) {
			trafficPanel.getContainer().setAnimation(alphaInAnimation);
		}
		trafficPanel.hide();
		
		// 模式按钮
		if(speedButton.isShown()) {
			speedButton.setAnimation(alphaInAnimation);
		}
		speedButton.setVisibility(View.INVISIBLE);
		
		// 更多按钮
		if(settingsButton.isShown()) {
			settingsButton.setAnimation(alphaInAnimation);
		}
		settingsButton.setVisibility(View.INVISIBLE);

		// 暂停按钮
		if (!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
			if(pauseButton.isShown()) {
				pauseButton.setAnimation(alphaInAnimation);
			}
			pauseButton.setVisibility(View.INVISIBLE);
		}
		
		// 速度切换按钮
		if (BNavConfig.pRGLocateMode == 2 && speedCycleButton.isShown()) {
			speedCycleButton.setAnimation(alphaInAnimation);
		}
		// Hidden in every locate mode; it is animated only in mode 2, the only mode in which
		// show() makes it visible.
		speedCycleButton.setVisibility(View.INVISIBLE);
		
		// 网络刷新按钮
		if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null && netRefreshLayout != null) {
			// This block runs only if both the refresh button and its hint layout exist, and hides
			// both.
			if (netRefreshButton.isShown()) {
				netRefreshButton.setAnimation(alphaInAnimation);
			}
			if (netRefreshLayout.isShown()) {
				netRefreshLayout.setAnimation(alphaInAnimation);
			}
			netRefreshButton.setVisibility(View.INVISIBLE);
			netRefreshLayout.setVisibility(View.INVISIBLE);
		}
		
		// 路况按钮
		if (BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
			if (roadConditionButton.isShown()) {
				roadConditionButton.setAnimation(alphaInAnimation);
			}
			roadConditionButton.setVisibility(View.INVISIBLE);
		}

		super.hide();
	}

	/**
	 * dayMode is stored before the null check, so even if this returns early, later icon changes
	 * such as togglePauseResume use the new mode.
	 */
	public void applyDayNightMode(boolean dayMode) {
		// 日夜模式
		this.dayMode = dayMode;
		if (overviewPanel == null || speedButton == null || pauseButton == null || trafficPanel == null
				|| settingsButton == null) {
			return;
		}
		
		// The speed button icon is chosen from the FSM state name and uses the same pairs setMode
		// uses: Car3D matches mode 1, North2D matches mode 2, and BrowseMap or SpaceSearch match
		// mode 3. Any other state keeps its current icon.
		String currentState = RouteGuideFSM.getInstance().getCurrentState();
		
		// 模式按钮选项
		speedButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_dark_holo) : JarUtils
				.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light)); // 底色
		settingsButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
				R.drawable.abc_ab_solid_dark_holo) : JarUtils.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light)); // 底色
		if ("Car3D".equals(currentState)) {
			speedButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.bbclick) : JarUtils.getResources().getDrawable(R.drawable.bbgx));
		} else if ("North2D".equals(currentState)) {
			speedButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.bt_calendar_next) : JarUtils.getResources().getDrawable(R.drawable.bt_nobgd)); 
		} else if ("BrowseMap".equals(currentState) ||
				"SpaceSearch".equals(currentState)) {
			speedButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.blue_item_bg) : JarUtils.getResources().getDrawable(R.drawable.blue_normal));
		}
		// 暂停按钮选项
		pauseButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_dark_holo) : JarUtils.getResources()
				.getDrawable(R.drawable.abc_ab_share_pack_holo_light));
		// In locate mode 2 the icon follows pauseState; in other modes the fixed icon set in the
		// constructor is used.
		if (BNavConfig.pRGLocateMode == 2) {
			if (1 == pauseState) {
				pauseButton.setImageDrawable((dayMode ? JarUtils.getResources().getDrawable(
						R.drawable.application_click) : JarUtils.getResources().getDrawable(R.drawable.application_selected)));
			} else {
				pauseButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(
						R.drawable.application_selector) : JarUtils.getResources().getDrawable(R.drawable.area));
			}
		} else {
			pauseButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.border) : JarUtils.getResources()
					.getDrawable(R.drawable.botn));
		}
		
		// 缩放
		trafficPanel.setDayMode(dayMode);
		
		// 速度切换按钮
		if (speedCycleButton != null) {
			speedCycleButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_dark_holo) : JarUtils
					.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light));
			// Uses the same state-to-icon pairs as cycleGuidanceSpeed, so switching mode never
			// changes which speed the icon shows.
			switch (speedState) {
			case 1:
				speedCycleButton.setImageDrawable((dayMode ? JarUtils.getResources().getDrawable(R.drawable.calendar_date_focused):JarUtils.getResources().getDrawable(R.drawable.calendar_date_focused2)));
				break;
			case 2:
				speedCycleButton.setImageDrawable((dayMode ? JarUtils.getResources().getDrawable(R.drawable.calendar_day_bg):JarUtils.getResources().getDrawable(R.drawable.calendar_last_focused)));
				break;
			case 3:
				speedCycleButton.setImageDrawable(dayMode ? JarUtils.getResources().getDrawable(R.drawable.calendar_last_unfocused):JarUtils.getResources().getDrawable(R.drawable.calendar_next_focused));
				break;
			}
		}
		
		// 网络刷新按钮
		if (BNavConfig.pRGNetRefreshEnable && netRefreshButton != null) {
			netRefreshButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.abc_ab_solid_dark_holo)
					: JarUtils.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light));
			netRefreshButton.setImageDrawable((dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.botn_click) : JarUtils.getResources().getDrawable(R.drawable.bt_calendar_last)));
		}
		
		// 路况按钮
		if (BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
			roadConditionButton.setBackgroundDrawable(dayMode ? JarUtils.getResources().getDrawable(
					R.drawable.abc_ab_solid_dark_holo)
					: JarUtils.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light));
			// The road-condition icon depends on trafficOn as well, so it is drawn by
			// updateRoadConditionIcon instead of being set here.
			updateRoadConditionIcon();
		}
		
		// 缩放板
		overviewPanel.setNightMode(!dayMode);	
	}
	
	public void release() {
	}
	
	public void setTrafficPanelVisible(boolean visible) {
		if (trafficPanel != null) {
			// Passes the flag to the zoom control's full-view button and leaves the control's own
			// visibility unchanged.
			trafficPanel.updateFullViewButton(visible);
		}
	}
	
}
