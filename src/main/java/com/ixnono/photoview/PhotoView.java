/*
 * Shows a bitmap either whole or with a left or top-left region mosaicked in 30-pixel blocks,
 * chosen by status.
 */
package com.ixnono.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnono.custom.BitmapMosaic;

/**
 * 每日一图的图片控件：按已上报的健康指标数（status）显示图片，未解锁的部分打上马赛克
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * status 4 显示全图；0 全部、1 左侧3/4、2 左半、3 左上1/4 打马赛克（块大小30）
	 */
	public void a(Bitmap bitmap, int status) {
		if (status == 4) {
			setImageBitmap(bitmap);
			return;
		}
		// Any status other than 1 to 4 leaves this rect empty.
		Rect rect = new Rect();
		if (status == 1) {
			// Rects start at the origin: for a 400x300 bitmap, status 1 covers 300x300, status 2
			// covers 200x300 and status 3 covers 200x150.
			rect.set(0, 0, bitmap.getWidth() * 3 / 4, bitmap.getHeight());
		} else if (status == 2) {
			rect.set(0, 0, bitmap.getWidth() / 2, bitmap.getHeight());
		} else if (status == 3) {
			rect.set(0, 0, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		}
		// 空区域（status 0）由 BitmapMosaic 处理为整张图
		setImageBitmap(BitmapMosaic.mosaic(bitmap, rect, 30));
	}
}
