/*
 * Loads the homepagetest layout into a plain Activity and lays it out at 480 by 800 pixels. It
 * then feeds hand-made MotionEvents to the CircleLayout. A single tap should select the touched
 * child, and a quick second tap should fire the double-tap listener once. The centre should hit no
 * child. A slow drag around the centre should end with the nearest item selected and placed
 * highest. The listeners append into locals so each step can be asserted after dispatch.
 */
package com.tortaro.vas.miles.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixnono.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 首页圆盘（homepagetest 里的 CircleLayout）的选择规则 */
@RunWith(RobolectricTestRunner.class)
public class CircleLayoutTest {
    /**
     * This is the common down time for every event. The at argument is added to it, so the offsets
     * set the gaps between events that the tap, double-tap and drag timing depend on.
     */
    long t = SystemClock.uptimeMillis();

    void touch(View v, int action, double x, double y, long at) {
        MotionEvent e = MotionEvent.obtain(t, t + at, action, (float) x, (float) y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Without an exact measure and layout the children have no bounds, so the tap point taken from
     * child 3 would be zero.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    @Test
    public void tapSelectsDoubleTapFinishesAndADragSnapsTheNearestItemToTheTop() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setContentView(R.layout.homepagetest);
        CircleLayout wheel = (CircleLayout) a.findViewById(R.id.main_circle_layout);
        View root = a.getWindow().getDecorView();
        layout(root);
        final List<String> selected = new ArrayList<String>();
        final int[] finished = {0};
        wheel.setOnItemSelectedListener((v, pos, id, name) -> selected.add(name));
        wheel.setOnDoubleTapListener(() -> finished[0]++);
        assertEquals("心情指标", ((CircleImageView) wheel.getSelectedItem()).getName());

        View sports = wheel.getChildAt(3);
        float x = (sports.getLeft() + sports.getRight()) / 2f, y = (sports.getTop() + sports.getBottom()) / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(wheel, MotionEvent.ACTION_UP, x, y, 50);
        assertEquals("运动指标", selected.get(selected.size() - 1));
        // A second tap lands on the same point 100 ms after the first lift, and the test expects
        // it to count as exactly one double tap.
        touch(wheel, MotionEvent.ACTION_DOWN, x, y, 150);
        touch(wheel, MotionEvent.ACTION_UP, x, y, 200);
        assertEquals(1, finished[0]);
        assertEquals(-1, wheel.pointToPosition(wheel.getWidth() / 2f, wheel.getHeight() / 2f)); // 圆心不是子项

        // 逆时针慢慢拖约 130 度再松手：最近的第 2 项（环境指标，原在 270+144 度）停到顶部
        double cx = wheel.getWidth() / 2.0, cy = wheel.getHeight() / 2.0, r = Math.min(cx, cy) / 2;
        touch(wheel, MotionEvent.ACTION_DOWN, cx + r, cy, 1000);
        for (int i = 1; i <= 13; i++) {
            double ang = Math.toRadians(-10 * i);
            touch(wheel, MotionEvent.ACTION_MOVE, cx + r * Math.cos(ang), cy + r * Math.sin(ang), 1000 + 200 * i);
        }
        double end = Math.toRadians(-130);
        // The last move repeats -130 degrees 400 ms later, and the lift follows 100 ms after that,
        // so the finger rests in place before release.
        touch(wheel, MotionEvent.ACTION_MOVE, cx + r * Math.cos(end), cy + r * Math.sin(end), 4000);
        touch(wheel, MotionEvent.ACTION_UP, cx + r * Math.cos(end), cy + r * Math.sin(end), 4100);
        // Lays out again so the children's positions reflect the turned wheel before their tops
        // are compared.
        layout(root);
        assertEquals("环境指标", selected.get(selected.size() - 1));
        assertEquals(2, wheel.selectedIndex);
        // Child 2 must have the smallest top, that is, sit highest of all the children.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            assertTrue(wheel.getChildAt(2).getTop() <= wheel.getChildAt(i).getTop());
        }
    }
}
