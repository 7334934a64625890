/*
 * Draws a map scale bar: a label with a distance and a bar whose pixel width stands for that
 * distance at the current zoom. updateScale reads the bar's maximum width, the zoom level and the
 * map units per pixel from MapScaleController. It then moves up through levels until the bar is no
 * wider than half that maximum. setNightMode swaps colors, and show reveals the container.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.ui.routeguide.controller.MapScaleController;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.ixnono.activity.R;

/**
 * 比例尺View
 *
 */
public class ScaleBarView {
	
	private RelativeLayout container = null;
	private TextView distanceText = null;
	private TextView scaleBar = null;
	
	private Context context = null;
	
	public ScaleBarView(Context context, View subView) {
		this.context = context;
		container = (RelativeLayout)subView.findViewById(R.id.scale_region);
		distanceText = (TextView)subView.findViewById(R.id.scale_text);						
		scaleBar = (TextView)subView.findViewById(R.id.scale);		
	}
	
	public void updateScale() {
		int barWidth = MapScaleController.getInstance().getScaleBarMaxWidth();
				
		int level = MapScaleController.getInstance().getZoomLevel();		
		double unit = MapScaleController.getInstance().getUnitPerPixel();
		
		int distance = MapScaleController.getScaleDistance(level);
		LogUtil.e("Meter", "room updateScale dis=" + distance + " level=" + level + " u=" + unit);
		
		// The width is rounded up, so a distance of 500 at 2 units per pixel gives 250 px, and at
		// 3 units per pixel gives 167 px.
		int width = (int)Math.ceil(distance / unit);
		// Each pass takes the next level's scale distance. The loop stops early once the level is
		// below 3 or above 19, so the width can still end up over half the maximum.
		while(width > (barWidth/2)) {
			if(level < 3 || level > 19) {
				break;
			}
			level += 1;			
			distance = MapScaleController.getScaleDistance(level);
			width = (int)Math.ceil(distance / unit);
		}
		
		String text = null;
		// Integer division drops the remainder, so 2500 is shown as 2 kilometers.
		if(distance >= 1000) {				
			text = "" + distance/1000 + JarUtils.getResources().getString(R.string.N_unit_kilometer);
		} else {
			text = "" + distance + JarUtils.getResources().getString(R.string.N_unit_meter);
		}		
		distanceText.setText(text);		
		scaleBar.setWidth(width);
	}
	
	
	@SuppressLint("NewApi")
	public void setNightMode(boolean isNight) {
		// Each view is null-checked on its own, so a missing label does not stop the bar from
		// being restyled.
		if(distanceText != null) {
			final int text_color_night = 0xff363a3e;
			final int text_color_day = 0xffeff0f0;
			final int color = isNight ? text_color_night: text_color_day;
			distanceText.setTextColor(color);			
		}
		if(scaleBar != null) {
			scaleBar.setBackgroundDrawable(isNight ? JarUtils.getResources().getDrawable(R.drawable.bus_new)
					: JarUtils.getResources().getDrawable(R.drawable.button));
		}
	}
	
	public void show() {
		if(container != null) {
			container.setVisibility(View.VISIBLE);
		}		
	}
	
	
}
