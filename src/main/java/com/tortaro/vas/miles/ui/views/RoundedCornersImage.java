/*
 * Draws the ImageView's content clipped to a rectangle the size of the view whose corners are
 * rounded with a 10-pixel radius.
 */
package com.tortaro.vas.miles.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按圆角裁剪显示的图片
 */
public class RoundedCornersImage extends ImageView {

	private final Path path = new Path();

	public RoundedCornersImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The one path is rebuilt on every draw, so the clip follows the current width and height
		// instead of adding shapes to last frame's path.
		path.reset();
		path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), 10f, 10f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
