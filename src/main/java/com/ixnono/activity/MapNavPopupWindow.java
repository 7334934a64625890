/*
 * Bottom popup for the map screen that inflates one layout and keeps its car, walk, bus and
 * navigation buttons plus a right-hand navigation panel that starts hidden. Every one of those
 * views sends its clicks to the single listener passed in, and the getters hand the views out.
 * showAreaInfo, showOrgInfo and showEmptyMessage write the popup's message text.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnono.entity.AreaMapInfo;
import com.ixnono.entity.OrgInfo;

public class MapNavPopupWindow extends PopupWindow implements
		View.OnTouchListener {
	private View rootView;

	private LinearLayout carButton, walkButton, busButton, naviButton;

	private LinearLayout rightNavigation;

	private TextView navigationTitle;

	/**
	 * Inflation happens before setContentView, and the panel starts GONE, so it takes no space
	 * until a caller makes it visible.
	 */
	@SuppressWarnings("deprecation")
	public MapNavPopupWindow(Activity context, View.OnClickListener listener) {
		super(context);
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = mLayoutInflater.inflate(
				R.layout.myinformation_popup_window, null);

		carButton = (LinearLayout) rootView.findViewById(R.id.carBtn);
		walkButton = (LinearLayout) rootView.findViewById(R.id.walkBtn);
		busButton = (LinearLayout) rootView.findViewById(R.id.busBtn);
		naviButton = (LinearLayout) rootView.findViewById(R.id.naviBtn);

		rightNavigation = (LinearLayout) rootView
				.findViewById(R.id.right_navagation_id);

		navigationTitle = (TextView) rightNavigation
				.findViewById(R.id.textView5);

		setContentView(rootView);
		rightNavigation.setVisibility(View.GONE);

		// 设置各个按钮监听器
		carButton.setOnClickListener(listener);
		walkButton.setOnClickListener(listener);
		busButton.setOnClickListener(listener);
		naviButton.setOnClickListener(listener);
		rightNavigation.setOnClickListener(listener);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.AnimBottom);
		// An empty BitmapDrawable gives the popup a non-null background, which PopupWindow on
		// older Android versions needs before outside touches or the back key dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
	}

	public void showEmptyMessage() {
		TextView text = (TextView) rootView.findViewById(R.id.mytext);
		text.setText("没获取到信息");
	}

	/**
	 * A null area falls back to the empty message; otherwise the text joins the area name with the
	 * count of its org entries.
	 */
	public void showAreaInfo(AreaMapInfo areaMapInfo) {
		if (areaMapInfo != null) {
			int size = areaMapInfo.getOrgInfos().size();
			Log.e("text", areaMapInfo.getAreaName());
			String text = new String(areaMapInfo.getAreaName() + "共有" + size
					+ "个就医机构");
			TextView showText = (TextView) rootView.findViewById(R.id.mytext);
			showText.setText(text);
		} else {
			showEmptyMessage();
		}

	}

	/**
	 * Unlike showAreaInfo, this method has no null branch, so orgInfo must be non-null.
	 */
	public void showOrgInfo(OrgInfo orgInfo) {
		TextView showText = (TextView) rootView.findViewById(R.id.mytext);
		showText.setText(orgInfo.getAreaName());
	}

	public LinearLayout getCarButton() {
		return carButton;
	}

	public LinearLayout getWalkButton() {
		return walkButton;
	}

	public LinearLayout getBusButton() {
		return busButton;
	}

	public LinearLayout getNaviButton() {
		return naviButton;
	}

	public LinearLayout getRightNavigation() {
		return rightNavigation;
	}

	public TextView getNavigationTitle() {
		return navigationTitle;
	}

	/**
	 * Returns false so the touched view still runs its own click handling. Any action other than
	 * ACTION_DOWN, including UP, MOVE and CANCEL, resets the background to colour value 0, which
	 * is fully transparent.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor("#6f33b5e5"));
		} else {
			v.setBackgroundColor(Color.alpha(0));
		}
		return false;
	}
}
