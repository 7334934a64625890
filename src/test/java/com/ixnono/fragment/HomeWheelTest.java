package com.ixnono.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixnono.TestSupport;
import com.ixnono.activity.PublicSportsActivity;
import com.ixnono.activity.R;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PublicScores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class HomeWheelTest {
    Context ctx = RuntimeEnvironment.getApplication();
    long t = SystemClock.uptimeMillis();

    void touch(View v, int action, double x, double y, long at) {
        MotionEvent e = MotionEvent.obtain(t, t + at, action, (float) x, (float) y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    @Test
    public void tapShowsTheIndicatorScoreAndADoubleTapOpensItsScreen() {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        PublicScores scores = new PublicScores();
        scores.setAccount("zhangsan");
        scores.setYdScore("55");
        scores.setSum("61");
        LoginInfo.setPublicScores(scores, ctx);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 选中项的脉动动画无限重复：停住 Choreographer，改为手动布局
        ShadowChoreographer.setPaused(true);
        HomePageTestFrag home = new HomePageTestFrag();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = host.getWindow().getDecorView();
        layout(decor);
        assertEquals("心情指标", home.titleText.getText().toString());
        assertEquals("61", ((android.widget.TextView) home.getView().findViewById(R.id.all_scores)).getText().toString());

        ViewGroup wheel = (ViewGroup) home.getView().findViewById(R.id.main_circle_layout);
        View sports = wheel.getChildAt(3); // 运动指标
        float x = (sports.getLeft() + sports.getRight()) / 2f, y = (sports.getTop() + sports.getBottom()) / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(wheel, MotionEvent.ACTION_UP, x, y, 50);
        assertEquals("运动指标", home.titleText.getText().toString());
        assertTrue(home.scoreText.getText().toString().contains("55分"));
        touch(wheel, MotionEvent.ACTION_DOWN, x, y, 150); // 第二次按下即双击
        touch(wheel, MotionEvent.ACTION_UP, x, y, 200);
        assertEquals(PublicSportsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
