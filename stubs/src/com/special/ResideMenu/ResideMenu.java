/*
 * Stand-in for the ResideMenu library (not served): a plain side menu laid over the activity.
 * It carries the names its callers use, the shrunk build's a()/a(int)/a(View)/c() included:
 * a(int) opens it, a() closes it, a(View) and c() keep and clear the views whose swipes it ignores.
 * It shows its items in a column over the background, and a swipe across a third of the screen
 * opens or closes it.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    /** Told when the menu opens (a) and closes (b). */
    public interface OnMenuListener {
        void a();

        void b();
    }

    private final LinearLayout menuLayer;
    private final List<View> ignoredViews = new ArrayList<View>();
    private final List<Integer> disabledDirections = new ArrayList<Integer>();
    private OnMenuListener menuListener;
    private float downX;
    private boolean downIgnored;

    public ResideMenu(Activity activity) {
        super(activity);
        menuLayer = new LinearLayout(activity);
        menuLayer.setOrientation(LinearLayout.VERTICAL);
        menuLayer.setVisibility(GONE);
    }

    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(content);
        addView(menuLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, 0);
    }

    public void setBackground(int resId) {
        menuLayer.setBackgroundResource(resId);
    }

    public void setMenuListener(OnMenuListener listener) {
        menuListener = listener;
    }

    public void setScaleValue(float scale) {
        menuLayer.setScaleX(scale + (1 - scale) / 2);
    }

    public void addMenuItem(ResideMenuItem item, int direction) {
        menuLayer.addView(item);
    }

    public void setSwipeDirectionDisable(int direction) {
        disabledDirections.add(direction);
    }

    public boolean isOpened() {
        return menuLayer.getVisibility() == VISIBLE;
    }

    /** Opens the menu. */
    public void a(int direction) {
        menuLayer.setVisibility(VISIBLE);
        if (menuListener != null) {
            menuListener.a();
        }
    }

    /** Closes the menu. */
    public void a() {
        if (!isOpened()) {
            return;
        }
        menuLayer.setVisibility(GONE);
        if (menuListener != null) {
            menuListener.b();
        }
    }

    /** Swipes that start on this view don't move the menu. */
    public void a(View ignored) {
        ignoredViews.add(ignored);
    }

    /** Forgets the ignored views. */
    public void c() {
        ignoredViews.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downIgnored = false;
            for (View v : ignoredViews) {
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                if (v.isShown() && ev.getRawX() >= at[0] && ev.getRawX() < at[0] + v.getWidth()
                        && ev.getRawY() >= at[1] && ev.getRawY() < at[1] + v.getHeight()) {
                    downIgnored = true;
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP && !downIgnored && getWidth() > 0) {
            float dx = ev.getRawX() - downX;
            if (Math.abs(dx) > getWidth() / 3f) {
                if (isOpened()) {
                    a();
                } else if (!disabledDirections.contains(dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT)) {
                    a(dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
