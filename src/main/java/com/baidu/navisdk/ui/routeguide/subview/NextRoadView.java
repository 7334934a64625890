/*
 * Drives a route-guidance panel that shows the next maneuver icon, the distance to that maneuver
 * with a progress bar, the next road name, and the remaining route distance and time. The
 * constructor looks up the child views in the supplied layout and attaches touch listeners. After
 * that, guidance data arrives as Bundles through applyBundle or updateData. Both paths share
 * updateProgress and the span-formatting setters, so a value shows the same way whichever path
 * delivers it. applyBundle can also remove a node from the shared RoutePlanModel.sNavNodeList and
 * start a background HistoryRefreshTask. The show, hide and fade methods toggle visibility, and
 * setNightMode swaps backgrounds and text colors.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.util.SysOSAPI;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.ixnono.activity.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 下一条道路提示子View
 *
 */
public class NextRoadView extends AnimatedSubView {
	
	
	HashMap<String, Integer> cache = new HashMap<String, Integer>();
	
	private RelativeLayout panel = null;
	
	FrameLayout guideFrame = null;
	ImageView turnIcon = null;
	
	private RelativeLayout touchArea = null;
	private View bottomRoadNameBar = null;
	private RelativeLayout detailLayout = null;
	private RelativeLayout distanceLayout = null;
	private RelativeLayout timeLayout = null;
	private RelativeLayout etaLayout = null;

	
	private ProgressBar progressBar = null;
	
	private ImageView roadIcon = null;
	private TextView nextDistanceText = null;
	
	TextView roadNameText = null;
	private TextView distanceText = null;
	private TextView timeText = null;
	
	
	private ImageView locateIcon = null;
	private TextView locateText = null;
	
	Context context = null;
	private boolean visible = false;
	
	
	/**
	 * Every id looked up here must exist in subView. detailLayout is dereferenced straight away,
	 * and progressBar, touchArea and bottomRoadNameBar are called right after lookup, so any of
	 * those missing throws NullPointerException.
	 */
	public NextRoadView(Context context, View subView, GuideListener listener){
		this.context = context;
		this.guideListener = listener;
		panel = (RelativeLayout)subView.findViewById(R.id.next_road_container);
		guideFrame = (FrameLayout)subView.findViewById(R.id.next_road_guide_content);
		touchArea = (RelativeLayout)subView.findViewById(R.id.next_road_touch_area);
		turnIcon = (ImageView)subView.findViewById(R.id.next_road_guide_turn_icon);
		
		detailLayout = (RelativeLayout)subView.findViewById(R.id.detail_layout);
		distanceLayout = (RelativeLayout)detailLayout.findViewById(R.id.new_distance_layout);
		timeLayout = (RelativeLayout)detailLayout.findViewById(R.id.new_time_layout);
		etaLayout = (RelativeLayout)detailLayout.findViewById(R.id.new_eta_layout);
		
		roadIcon = (ImageView)subView.findViewById(R.id.iv_node_icon);
		nextDistanceText = (TextView)subView.findViewById(R.id.tv_rg_next_distance);
		progressBar = (ProgressBar)subView.findViewById(R.id.pb_rg_distance);
		// Starts the bar empty until the first distance update arrives.
		progressBar.setProgress(0);
		touchArea.setOnTouchListener(new ContainerTouchListener(this));
		
		bottomRoadNameBar = subView.findViewById(R.id.next_road_bottom_bar);
				
		roadNameText = (TextView)subView.findViewById(R.id.next_road_name);
		distanceText = (TextView)subView.findViewById(R.id.next_road_distance_text);
		timeText = (TextView)subView.findViewById(R.id.next_road_time_text);
		bottomRoadNameBar.setOnTouchListener(new BarTouchListener(this));		
		
		locateIcon = (ImageView)subView.findViewById(R.id.next_road_guide_locate_icon);
		locateText = (TextView)subView.findViewById(R.id.next_road_guide_locate_text);
		updateLocateIcon();
		
		// Field initializers run before this body, so these density-scaled pixel sizes replace the
		// defaults of 15 declared further down.
		largeTextSize = (int)(15.0F*SysOSAPI.density);
		smallTextSize = (int)(15.0F*SysOSAPI.density);
		
		init();
	}
	

	/**
	 * Callers pass the remaining distance as morpDistance and the starting distance as
	 * restDistance. The result is the share already covered, in integer percent: start 500 and
	 * remaining 200 give (500-200)*100/500 = 60. A non-positive value in either argument shows a
	 * full bar (100), and a remaining distance above the start shows 0.
	 */
	private void updateProgress(int morpDistance, int restDistance) {
		
		int progress = 100;
		if(morpDistance <= 0 || restDistance <= 0) {
			progress = 100;
		} else {			
			if(morpDistance > restDistance) {
				progress = 0;
			} else {
				progress = (restDistance-morpDistance)*100/restDistance;
			}			
		}
		
		LogUtil.e("RouteGuide", "next road Pos = " + progress + " startDist = " + restDistance + " Rem = " + morpDistance);
		progressBar.setProgress(progress);
	}

	/**
	 * Puts an absolute-size span of largeTextSize pixels over each run of characters that are
	 * neither digits nor '<', so units can be sized apart from numbers. For example, "2h15min"
	 * gets spans over "h" and "min". Null or empty input leaves the current text unchanged.
	 */
	private void setTimeText(String time) {
		if (!TextUtils.isEmpty(time)) {
			Spannable span = new SpannableString(time);
			String units = "[^0-9<]+";
			Pattern pattern = Pattern.compile(units);
			Matcher m = pattern.matcher(time);
			while (m.find()) {
				AbsoluteSizeSpan assp = new AbsoluteSizeSpan(largeTextSize);
				span.setSpan(assp, m.start(), m.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			timeText.setText(span);
		}
	}

	private void setDistanceText(String distance) {
		if (!TextUtils.isEmpty(distance)) {
			Spannable span = new SpannableString(distance);
			// Unlike the time pattern, '.' is excluded here, so a decimal such as "1.5km" keeps
			// the dot with the number and only "km" is spanned.
			String units = "[^0-9.<]+";
			Pattern pattern = Pattern.compile(units);
			Matcher m = pattern.matcher(distance);
			while (m.find()) {
				AbsoluteSizeSpan assp = new AbsoluteSizeSpan(largeTextSize);
				span.setSpan(assp, m.start(), m.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			distanceText.setText(span);
		}
	}
		
	/**
	 * These defaults are overwritten in the constructor.
	 */
	private int largeTextSize = 15;
	private int smallTextSize = 15;
	

	
	/**
	 * Same span rule as setDistanceText, but it uses smallTextSize and writes to the top
	 * next-distance label.
	 */
	private void setNextDistanceText(String distance) {
		if (!TextUtils.isEmpty(distance)) {
			Spannable span = new SpannableString(distance);
			String units = "[^0-9.<]+";
			Pattern pattern = Pattern.compile(units);
			Matcher m = pattern.matcher(distance);
			while (m.find()) {
				AbsoluteSizeSpan assp = new AbsoluteSizeSpan(smallTextSize);
				span.setSpan(assp, m.start(), m.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			nextDistanceText.setText(span);
		}
	}
	
	private void updateLocateIcon() {
		// In locate mode 2 the label is hidden and setLocateIndex later leaves the icon untouched.
		// In every mode the icon itself is made visible.
		if (BNavConfig.pRGLocateMode == 2) {
			locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.btn_top_pressed));
			locateText.setVisibility(View.GONE);
		} else {
			locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.bubble));
			locateText.setVisibility(View.VISIBLE);
		}
		locateIcon.setVisibility(View.VISIBLE);
	}

	public void init() {
	}

	public void showPanel() {
		panel.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void show() {
		LogUtil.e("RouteGuide", "show BEGIN");
		panel.setVisibility(View.VISIBLE);
		bottomRoadNameBar.setVisibility(View.VISIBLE);
		visible = true;
	}
	
	@Override
	public void hide() {		
		// INVISIBLE rather than GONE, so the views keep their layout space while hidden.
		panel.setVisibility(View.INVISIBLE);
		bottomRoadNameBar.setVisibility(View.INVISIBLE);
		visible = false;
	}
	
	/**
	 * 刷新历史节点
	 */
	final void refreshHistory() {
		// Holds the same lock as the removal in applyBundle, so the list cannot shrink between the
		// clear and the copy.
		synchronized (RoutePlanModel.sNavNodeList) {
			ContinueNaviHistoryHelper.getInstance(context).clearAllHistories();

			// Starts at index 1, so the first node in the list is never stored as history.
			for (int i = 1; i < RoutePlanModel.sNavNodeList.size(); i++) {
				ContinueNaviHistoryHelper.getInstance(context).addHistory(RoutePlanModel.sNavNodeList.get(i));
			}
		}
	}

	/**
	 * Every key is optional, and only fields whose key is present are updated. The -1 defaults for
	 * resid and remain_distance keep the node-removal check at the end from firing when those keys
	 * are absent.
	 */
	public void applyBundle(Bundle node) {
		String currentString = null;
		int resid = -1;
		int remain_distance = -1;
		int route_remaining_distance = -1;
		int route_remaining_time = -1;
				
		
		if(node.containsKey("resid")) {
			resid = node.getInt("resid");
			roadIcon.setImageDrawable(JarUtils.getResources().getDrawable(resid));
			
		}
		
		if(node.containsKey("remain_dist")) {
			remain_distance = node.getInt("remain_dist");
			// start_dist is read without a containsKey check. Bundle.getInt returns 0 for a
			// missing key, which makes updateProgress show a full bar.
			int totalDistance = node.getInt("start_dist");	
			updateProgress(remain_distance, totalDistance);			
			StringBuffer contentBuild = new StringBuffer();
			// formatDistance appends its text into the supplied buffer, which is then read back.
			RoutePlanUtil.formatDistance(remain_distance, RoutePlanUtil.UnitLangEnum.ZH, contentBuild);				
			if(contentBuild != null) {
				setNextDistanceText(contentBuild.toString());
			}
		}
		if(node.containsKey("road_name")) {			
			currentString = node.getString("road_name");
			roadNameText.setText(currentString);			
		}
		
		if(node.containsKey("totaldist")){
			route_remaining_distance = node.getInt("totaldist");
			StringBuffer contentBuild = new StringBuffer();
			RoutePlanUtil.formatDistance(route_remaining_distance, RoutePlanUtil.UnitLangEnum.ZH, contentBuild);				
			setDistanceText(contentBuild.toString());
		}
		
		if(node.containsKey("totaltime")) {
			route_remaining_time = node.getInt("totaltime");
			String time = RoutePlanUtil.formatTime2(route_remaining_time, 2);
			setTimeText(time);
		}
		
		//剩余距离在0到120之间且图标匹配时，移除第二个节点并在后台刷新历史
		if(RoutePlanModel.sNavNodeList.size() >= 3 
				&& (resid == R.drawable.composer_with || resid == R.drawable.cover)
				&& remain_distance < 120 
				&& remain_distance >= 0) {
			// This is reached only with at least three nodes, so removing index 1 still leaves at
			// least two. It also needs one of the two drawables as the icon and a remaining
			// distance from 0 to 119. The removal takes the same list lock as refreshHistory, and
			// the history rebuild is left to a new thread so it does not run on the caller's
			// thread.
			synchronized (RoutePlanModel.sNavNodeList) {
				RoutePlanModel.sNavNodeList.remove(1);
			}
			(new Thread(new HistoryRefreshTask(this))).start();			
		}
		
	}


	public void updateData(Bundle data) {
		if(data != null) {
			LogUtil.e("RouteGuide", "updateData");
			// A missing updatetype reads as 0 and falls into the logging branch. Type 1 carries
			// next-maneuver data, and type 2 carries whole-route distance and time. Unlike
			// applyBundle, this path never changes the node list.
			int type = data.getInt("updatetype");
			if(type == 1) {
				int remain_dist = data.getInt("remain_dist");
				// remain_dist and start_dist are read unconditionally, so a missing key becomes 0.
				// A missing start_dist therefore shows a full bar.
				int startDist = data.getInt("start_dist");
				LogUtil.e("RouteGuide", "next road startDist = " + startDist + " Rem = " + remain_dist);
				updateProgress(remain_dist, startDist);			
				StringBuffer contentBuild = new StringBuffer();
				RoutePlanUtil.formatDistance(remain_dist, RoutePlanUtil.UnitLangEnum.ZH, contentBuild);
				if(contentBuild != null) {
					setNextDistanceText(contentBuild.toString());
				}
				if(data.containsKey("resid")) {
					int resid = data.getInt("resid");
					roadIcon.setImageDrawable(JarUtils.getResources().getDrawable(resid));
				}
				if(data.containsKey("road_name")) {			
					String currentString = data.getString("road_name");
					LogUtil.e("RouteGuide", currentString);
					roadNameText.setText(currentString);
				}
			} else if (type == 2) {
				int allDist = data.getInt("totaldist");
				int allTime = data.getInt("totaltime");
				StringBuffer contentBuild = new StringBuffer();
				RoutePlanUtil.formatDistance(allDist, RoutePlanUtil.UnitLangEnum.ZH, contentBuild);
				setDistanceText(contentBuild.toString());
				String time = RoutePlanUtil.formatTime2(allTime, 2);
				setTimeText(time);
			} else {
				LogUtil.e("RouteGuide", "SimpleGuideModel updateType = " + type);
			}
		}
	}

	/**
	 * 设置定位类型图标
	 * 
	 * @param type
	 */
	public void setLocateIndex(Integer type) {
		// In locate mode 2, the icon and hidden label set by updateLocateIcon stay as they are.
		if (BNavConfig.pRGLocateMode == 2) {
			return;
		}
		
		// Picks one of three drawables by range: below 3, from 3 to 5, above 5. For example, 4
		// selects the middle one. The number itself becomes the label. A null type throws when
		// unboxed here.
		if(type < 3) {
			locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.bubble));			
		} else if(type >= 3 && type <=5) {
			locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.bus));			
		} else if(type > 5) {
			locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.btn_user));
		}
		
		locateText.setText(type.toString());
	}
	
	public void showRoadNameWithFade() {
		if(bottomRoadNameBar != null) {
			Animation showAnimation = JarUtils.loadAnimation(context, R.anim.fade_in);	
			showAnimation.setAnimationListener(new FadeInListener(this));
			// isShown is false if the text or any ancestor is not visible. The fade is attached
			// only then, so calls made while the name is already on screen do not replay it.
			// FadeInListener receives the animation callbacks.
			if(!roadNameText.isShown()) {
				bottomRoadNameBar.setAnimation(showAnimation);
			}
			roadNameText.setVisibility(View.VISIBLE);	
			bottomRoadNameBar.setVisibility(View.VISIBLE);	
		}		
	}

	public void showBarWithFade() {
		if(bottomRoadNameBar != null) {
			Animation showAnimation = JarUtils.loadAnimation(context, R.anim.fade_in);			
			// Same guard as showRoadNameWithFade, but with no listener, and it does not touch the
			// road name's own visibility.
			if(!roadNameText.isShown()) {
				bottomRoadNameBar.setAnimation(showAnimation);
			}
			bottomRoadNameBar.setVisibility(View.VISIBLE);	
		}		
	}

	public void hideBarWithSlide() {
		if(bottomRoadNameBar != null) {
			Animation hideAnimation = JarUtils.loadAnimation(context, R.anim.in);	
			hideAnimation.setAnimationListener(new SlideInListener(this));
			// The slide animation is attached only while the road name is on screen.
			// SlideInListener gets its callbacks, and the bar is left VISIBLE here.
			if(roadNameText.isShown()) {
				bottomRoadNameBar.setAnimation(hideAnimation);
			}
			bottomRoadNameBar.setVisibility(View.VISIBLE);	
		}		
	}

	public void hideAll() {
		// Does nothing unless the panel, guide frame and turn icon were all found. clearAnimation
		// cancels any running animation on the frame, and GONE drops the turn icon from layout.
		if(panel != null && guideFrame != null && turnIcon != null) {
			panel.setVisibility(View.VISIBLE);	
			guideFrame.setVisibility(View.VISIBLE);
			guideFrame.clearAnimation();
			turnIcon.setVisibility(View.GONE);
		}
	}

	public void clearCache() {
		cache.clear();		
	}


	public void setNightMode(boolean isNight) {
		// Returns early if any of these three views is missing.
		if(touchArea == null || bottomRoadNameBar == null || roadNameText == null) {
			return;
		}
		
		touchArea.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_dark_holo)
				: JarUtils.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light));
		bottomRoadNameBar.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.abc_ab_solid_dark_holo)
				: JarUtils.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light));		
		final int main_text_color_night = 0xff4c535e;
		final int main_text_color_day = 0xffffffff;		
		roadNameText.setTextColor(isNight ? main_text_color_night : main_text_color_day);
		
		// Distance, time and locate labels share the same night and day colors. The road name uses
		// its own day color.
		final int text_color_night = 0xff4c535e;
		final int text_color_day = 0xffb3bcc1;	
		distanceText.setTextColor(isNight ? text_color_night : text_color_day);
		timeText.setTextColor(isNight ? text_color_night : text_color_day);
		
		
		final int locate_text_color_night = 0xff4c535e;
		final int locate_text_color_day = 0xffb3bcc1;
		locateText.setTextColor(isNight ? locate_text_color_night : locate_text_color_day);
	}
	
	
}
