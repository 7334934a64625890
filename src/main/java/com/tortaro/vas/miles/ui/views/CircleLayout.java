/*
 * Lays children evenly around a circle starting at currentAngle and rotates them by the finger's
 * angular change about the center. A drag only shifts currentAngle and relayouts. On release, or
 * on a finished rotateButtons call, the child nearest startAngle is turned to it, becomes
 * selectedIndex and is reported. The gesture detector receives every event before the rotation
 * code, and the state fields are package-visible.
 */
package com.tortaro.vas.miles.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 圆形菜单：子项（CircleImageView）排在一个圆上，可拖动、甩动旋转；停下时离 startAngle 最近的
 * 子项转到该位置并成为选中项。单击报选中和点击，双击报 onScrollFinished。
 * 角度以度计，屏幕坐标：0 在右，90 在下，270 在上。
 */
public class CircleLayout extends ViewGroup {

	OnItemSelectedListener onItemSelectedListener;
	OnItemClickListener onItemClickListener;
	OnScrollFinishedListener onDoubleTapListener;

	boolean flingEnabled = true;
	boolean allowRotating = true;
	boolean snapToCenter = true;

	int circleWidth, circleHeight;
	/** 本次触摸经过的象限，下标 1 到 4 */
	boolean[] quadrantTouched = new boolean[] { false, false, false, false, false };

	int tappedIndex = -1;
	View tappedView;
	int selectedIndex = 0;

	/** 第 0 个子项所在的角度 */
	float currentAngle = 270;
	/** 选中项停靠的角度（顶部） */
	float startAngle = 270;

	private GestureDetector gestureDetector;
	private double touchAngle;
	private boolean moved;

	public CircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new CircleGestureListener(this));
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnDoubleTapListener(OnScrollFinishedListener listener) {
		onDoubleTapListener = listener;
	}

	public View getSelectedItem() {
		return getChildAt(selectedIndex);
	}

	/** 以圆心为原点、y 向上时点 (x, y) 所在的象限 */
	static int getQuadrant(double x, double y) {
		if (x >= 0)
			return y >= 0 ? 1 : 4;
		return y >= 0 ? 2 : 3;
	}

	/** 点中的子项下标，没点中为 -1 */
	int pointToPosition(float x, float y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom())
				return i;
		}
		return -1;
	}

	private float anglePerChild() {
		// With 4 children they sit 90 degrees apart.
		return 360f / getChildCount();
	}

	private static float normalize(float angle) {
		// Maps any angle into (-180, 180] so the shorter way round is used: 270 becomes -90, and
		// -190 becomes 170.
		angle = angle % 360;
		if (angle > 180)
			angle -= 360;
		if (angle <= -180)
			angle += 360;
		return angle;
	}

	/**
	 * 转动 degrees 度。finished 为真时停下：离 startAngle 最近的子项成为选中项，
	 * snapToCenter 时把它对正。
	 */
	void rotateButtons(float degrees, boolean finished) {
		if (getChildCount() == 0)
			return;
		// The remainder keeps the angle within (-360, 360); layout only uses its sine and cosine,
		// so the sign doesn't matter.
		currentAngle = (currentAngle + degrees) % 360;
		if (finished) {
			int nearest = 0;
			float best = 360;
			for (int i = 0; i < getChildCount(); i++) {
				// Gap from child i to the rest angle, e.g. currentAngle 300 with 4 children: child
				// 0 is 30 off and child 3, at 570, is 60 off, so child 0 wins.
				float d = Math.abs(normalize(currentAngle + i * anglePerChild() - startAngle));
				if (d < best) {
					best = d;
					nearest = i;
				}
			}
			// Passes true so the snap happens even when snapToCenter is false.
			rotateViewToCenter((CircleImageView) getChildAt(nearest), true);
			return;
		}
		// Mid-drag this only relayouts; the selection stays as it was.
		requestLayout();
	}

	/**
	 * 把 view 转到 startAngle 并选中它，通知选中监听者。
	 */
	void rotateViewToCenter(CircleImageView view, boolean fromRunnable) {
		int index = indexOfChild(view);
		if (index < 0)
			return;
		// Shortest turn that puts the child at startAngle, e.g. child 0 at 300 gives delta -30.
		float delta = normalize(startAngle - (currentAngle + index * anglePerChild()));
		// Without snapping on a direct call, only the selection changes and the child keeps its
		// angle.
		if (snapToCenter || fromRunnable)
			currentAngle = (currentAngle + delta) % 360;
		selectedIndex = index;
		requestLayout();
		if (onItemSelectedListener != null)
			onItemSelectedListener.onItemSelected(view, index, view.getId(), view.getName());
	}

	private double angleOf(float x, float y) {
		// Angle in degrees from the center in screen coordinates, where y points down, so a point
		// straight below the center gives 90.
		return Math.toDegrees(Math.atan2(y - circleHeight / 2.0, x - circleWidth / 2.0));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		gestureDetector.onTouchEvent(event);
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			for (int i = 0; i < quadrantTouched.length; i++)
				quadrantTouched[i] = false;
			touchAngle = angleOf(x, y);
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (allowRotating) {
				double a = angleOf(x, y);
				float delta = normalize((float) (a - touchAngle));
				// Ignores jitter of half a degree or less; touchAngle only advances on an applied
				// step, so small moves add up until they pass the limit.
				if (Math.abs(delta) > 0.5f) {
					moved = true;
					rotateButtons(delta, false);
					touchAngle = a;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release without movement doesn't snap here.
			if (moved && snapToCenter)
				rotateButtons(0, true);
			break;
		}
		// Flips y so up is positive before picking the quadrant; circleWidth / 2 and circleHeight
		// / 2 are integer divisions.
		quadrantTouched[getQuadrant(x - circleWidth / 2, circleHeight - y - circleHeight / 2)] = true;
		// Always consumes the event so the following move and up events keep arriving.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured without constraints, at their natural size.
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		circleWidth = r - l;
		circleHeight = b - t;
		int childSize = 0;
		for (int i = 0; i < getChildCount(); i++)
			childSize = Math.max(childSize, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
		// The radius keeps the largest child inside the view, e.g. a 400x300 view with 60 px
		// children gives 150 - 30 = 120; it is never negative.
		float radius = Math.max(Math.min(circleWidth, circleHeight) / 2f - childSize / 2f, 0);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			double a = Math.toRadians(currentAngle + i * anglePerChild());
			int cx = (int) (circleWidth / 2 + radius * Math.cos(a));
			int cy = (int) (circleHeight / 2 + radius * Math.sin(a));
			int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
			// Centers each child on its point; odd sizes lose a pixel to integer halving.
			child.layout(cx - cw / 2, cy - ch / 2, cx + cw / 2, cy + ch / 2);
		}
	}
}
