/*
 * Static chart style helpers: a fixed three-entry color table read by index, an axis spacing and
 * grid paint converted from dp to pixels, and an eased animation that shows points one after
 * another.
 */
package com.ixnono.familydoctor;

import android.graphics.Color;
import android.graphics.Paint;

import com.db.chart.Tools;
import com.db.chart.view.animation.Animation;
import com.db.chart.view.animation.easing.CubicEase;

/**
 * 家庭医生曲线图的颜色、坐标轴、网格和动画样式
 */
class ChartStyles {
	// 0 收缩压/血糖，1 舒张压，2 参考线
	private static final String[] COLORS = {"#3CA592", "#DEB977", "#E57373"};

	static String getColor(int index) {
		// index must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
		return COLORS[index];
	}

	/**
	 * 在 from 到 to 的颜色中取参考线用的颜色（范围的最后一个）
	 */
	static int pickColorIndex(int from, int to) {
		return to;
	}

	/**
	 * 坐标轴与标签的间距（像素）
	 */
	static float axisStyle() {
		return Tools.fromDpToPx(8);
	}

	static Paint gridStyle() {
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#E0E0E0"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(Tools.fromDpToPx(0.75F));
		return paint;
	}

	/**
	 * 曲线逐点出现的动画，结束时运行 endAction（重新启用翻页和标签按钮）
	 */
	static Animation animation(Runnable endAction, int points) {
		// The order lists the points 0 to points-1, so each point starts in sequence, overlapping
		// the previous one by half; for 3 points the order is {0, 1, 2}.
		int[] order = new int[points];
		for (int i = 0; i < points; i++) {
			order[i] = i;
		}
		return new Animation().setEasing(new CubicEase()).setOverlap(0.5F, order)
				.setEndAction(endAction);
	}
}
