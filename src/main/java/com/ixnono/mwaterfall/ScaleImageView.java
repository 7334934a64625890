/*
 * Measures itself to the offered width and a height in the given image's aspect ratio, and falls
 * back to normal ImageView measuring until both image dimensions are set positive.
 */
package com.ixnono.mwaterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按给定的图片宽高比例占满列宽的图片控件
 */
public class ScaleImageView extends ImageView {
	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWidth(int w) {
		imageWidth = w;
	}

	public void setImageHeight(int h) {
		imageHeight = h;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (imageWidth <= 0 || imageHeight <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer math: a width of 300 with a 400x600 image gives 300*600/400 = 450, and
		// multiplying first keeps precision.
		setMeasuredDimension(width, width * imageHeight / imageWidth);
	}
}
