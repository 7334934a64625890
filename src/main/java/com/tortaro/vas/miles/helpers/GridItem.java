/*
 * A vertical cell stacking an icon, a label and a check image. The Checkable state only swaps the
 * check image between the pressed and normal drawables, which lets a list or grid choice mode
 * drive it.
 */
package com.tortaro.vas.miles.helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnono.activity.R;

/**
 * 网格中的一格：图标、文字和选中标记，选中时标记变为按下的样子。
 */
public class GridItem extends LinearLayout implements Checkable {

	private boolean checked;
	private ImageView imgView;
	private TextView textView;
	private ImageView checkView;

	public GridItem(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Padding is in raw pixels, not dp.
		setPadding(4, 8, 4, 8);
		imgView = new ImageView(context);
		addView(imgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		textView.setTextColor(Color.DKGRAY);
		textView.setGravity(Gravity.CENTER);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		checkView = new ImageView(context);
		addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Sets the unchecked drawable up front so the check image isn't blank before first use.
		setChecked(false);
	}

	public void setImgResId(Integer resId) {
		// A null id leaves the current icon unchanged.
		if (resId != null)
			imgView.setImageResource(resId);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		checkView.setImageResource(checked ? R.drawable.myradiobutton_press : R.drawable.myradiobutton_normal);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		// Goes through setChecked so the drawable stays in step with the flag.
		setChecked(!checked);
	}
}
