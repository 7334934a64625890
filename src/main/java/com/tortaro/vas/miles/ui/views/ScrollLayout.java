/*
 * Pages its children horizontally, placing them side by side in onLayout and moving between them
 * by scrolling the layout itself. Dragging scrolls directly; on release, the fling speed or the
 * nearest page picks the target screen, and the Scroller animates there while computeScroll
 * advances it frame by frame. onInterceptTouchEvent takes a gesture from the children once a
 * horizontal move passes 70 pixels. currentScreen starts at 1 and records the page last snapped or
 * jumped to.
 */
package com.tortaro.vas.miles.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 多视图滑动控件。实现多个屏幕之间手指滑动切换效果。
 */
public class ScrollLayout extends ViewGroup {
	private Scroller scroller;
	private int currentScreen;
    private int touchSlop;
    private float lastMotionX;
    private float lastMotionY;
    private VelocityTracker velocityTracker;
    /**
     * Starts on the second child, index 1; onMeasure scrolls there on the first measure.
     */
    private int defaultScreen = 1;
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;
    private int touchState = TOUCH_STATE_REST;
    
	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		scroller = new Scroller(context);
		currentScreen = defaultScreen;
		// A fixed 70 pixels, not scaled by screen density.
		touchSlop = 70;
	}
	public void snapToDestination() {
		final int screenWidth = getWidth();
		// Rounds to the nearest page, e.g. scrollX 1100 at width 720 gives (1100+360)/720 = 2; a
		// zero width throws ArithmeticException.
		final int destScreen = (getScrollX()+ screenWidth/2)/screenWidth;
		snapToScreen(destScreen);
	}

	public void snapToScreen(int whichScreen) {
		// Clamps to valid child indices; with no children, min gives -1 and max then yields 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount()-1));
		if (getScrollX() != (whichScreen*getWidth())) {
			final int delta = whichScreen*getWidth()-getScrollX();
			// Duration is 2 ms per pixel, e.g. one 720-pixel page takes 1440 ms; currentScreen
			// changes only when a scroll is actually needed.
			scroller.startScroll(getScrollX(), 0, 
					delta, 0, Math.abs(delta)*2);
			currentScreen = whichScreen;
			invalidate();
		}
		System.out.println("whichScreen============"+whichScreen);
	}

	@Override
	public void computeScroll() {
		// Each frame moves to the scroller's position and asks for another frame until
		// computeScrollOffset reports the scroll is done.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
	
	public int getCurScreen(){
		return currentScreen;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.e("ScrollLayout", "onInterceptTouchEvent-slop:" + touchSlop);
		final int action = ev.getAction();
		// Once a drag is under way, later moves are taken from the children without rechecking.
		if ((action == MotionEvent.ACTION_MOVE)
				&& (touchState != TOUCH_STATE_REST)) {
			return true;
		}
		final float x = ev.getX();
		final float y = ev.getY();

		Log.e("ScrollLayout", "onInterceptTouchEvent-mLastMotionX - x:"
				+ (lastMotionX - x));

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = x;
			lastMotionY = y;
			// A down while a snap is still running marks the touch as scrolling, so the next move
			// is intercepted without waiting for the slop.
			touchState = scroller.isFinished() ? TOUCH_STATE_REST
					: TOUCH_STATE_SCROLLING;
			return false;
		case MotionEvent.ACTION_MOVE:
			final int xDiff = (int) Math.abs(lastMotionX - x);
			// Only horizontal distance is compared against the slop.
			if (xDiff > touchSlop) {
				touchState = TOUCH_STATE_SCROLLING;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touchState = TOUCH_STATE_REST;
			break;
		}
		return touchState != TOUCH_STATE_REST;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed only when the bounds change; each visible child sits at childLeft
		// with its measured size, and GONE children take no room.
		if (changed) {
			int childLeft = 0;
			final int childCount = getChildCount();
			
			for (int i=0; i<childCount; i++) {
				final View childView = getChildAt(i);
				if (childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0, 
							childLeft+childWidth, childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.e("ScrollLayout", "onMeasure");
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Both dimensions must be EXACTLY, since each page takes the full size; otherwise
		// measuring throws IllegalStateException.
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only canmCurScreen"
					+ " run at EXACTLY mode!");
		}
		
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
		}
		
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Each child gets the layout's own specs, so every page is as large as the layout.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		
		// Keeps the scroll on currentScreen whenever the width changes, for example after a
		// rotation.
		scrollTo(currentScreen*width, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		final int action = event.getAction();
		final float x = event.getX();
		final float y = event.getY();
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Log.e("ScrollLayout", "event down!");
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta and scrolls toward later screens.
			int detaX = (int) (lastMotionX - x);
			lastMotionX = x;
			scrollBy(detaX, 0);
			break;
		case MotionEvent.ACTION_UP:
			Log.e("ScrollLayout", "event : up");
			final VelocityTracker velocityTracker = this.velocityTracker;
			// Velocity is in pixels per second; a positive value means the finger moved right.
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			Log.e("ScrollLayout", "velocityX:" + velocityX);
			// Speeds above 60 pixels per second move one screen toward the start or the end;
			// slower releases settle on the nearest page.
			if ((velocityX > 60) && (currentScreen > 0)) {
				// Fling enough to move left
				Log.e("ScrollLayout", "snap left");
				snapToScreen(currentScreen - 1);
			} else if ((velocityX < -60) && (currentScreen < getChildCount() -
					1)) {
				// Fling enough to move right
				Log.e("ScrollLayout", "snap right");
				snapToScreen(currentScreen + 1);
			} else {
				snapToDestination();
			}
			// The tracker is recycled after each release and obtained again on the next event.
			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}
			touchState = TOUCH_STATE_REST;
			break;
		case MotionEvent.ACTION_CANCEL:
			touchState = TOUCH_STATE_REST;
			break;
		}

		// Always consumes events so the layout keeps receiving the rest of the gesture.
		return true;
	}
	
	 public void setToScreen(int whichScreen) {
		 whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() -
			 1));
		 currentScreen = whichScreen;
		 // Jumps without animation, clamped like snapToScreen, but sets currentScreen even when
		 // already there; before layout the width is 0, so it scrolls to 0.
		 scrollTo(whichScreen * getWidth(), 0);
	}
}
