/*
 * Reads the circleName layout attribute once at construction and exposes it; the name is null if
 * the attribute is absent.
 */
package com.tortaro.vas.miles.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnono.activity.R;

/**
 * CircleLayout 的子项：一个带名称的图标，名称在布局里用 circleName 给出。
 */
public class CircleImageView extends ImageView {

	private String name;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		name = a.getString(R.styleable.CircleImageView_circleName);
		// Recycling returns the typed array after the string has already been read.
		a.recycle();
	}

	public String getName() {
		return name;
	}
}
