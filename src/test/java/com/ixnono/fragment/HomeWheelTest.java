/*
 * Tests the home page wheel: tapping a wheel child shows that indicator's title and score, a
 * second tap soon after opens its screen, and scores saved by WeatherActivity and
 * MealIndexActivity appear on the wheel and in the total. openHome hosts the fragment in a plain
 * FragmentActivity, pauses the Choreographer and lays out the window by hand at 480×800. tap sends
 * a down/up pair at the centre of a child, with event times offset from t.
 */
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
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.activity.MealIndexActivity;
import com.ixnono.activity.PublicSportsActivity;
import com.ixnono.activity.R;
import com.ixnono.activity.WeatherActivity;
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
    /**
     * Base time for every event; tap offsets of 0 and 150 therefore put the two presses 150 ms
     * apart.
     */
    long t = SystemClock.uptimeMillis();

    void touch(View v, int action, double x, double y, long at) {
        // downTime is t, eventTime is t plus the offset, and metaState is 0.
        MotionEvent e = MotionEvent.obtain(t, t + at, action, (float) x, (float) y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Measures and lays out at an exact 480×800, since the paused Choreographer runs no layout
     * pass; this gives the wheel children real bounds to tap.
     */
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
        // These scores are read when the home page opens; the total shows the stored sum "61" as
        // it stands.
        LoginInfo.setPublicScores(scores, ctx);

        HomePageTestFrag home = openHome();
        assertEquals("心情指标", home.titleText.getText().toString());
        assertEquals("61", ((TextView) home.getView().findViewById(R.id.all_scores)).getText().toString());

        // Child 3 of the wheel is the sport indicator.
        tap(home, 3, 0); // 运动指标
        assertEquals("运动指标", home.titleText.getText().toString());
        assertTrue(home.scoreText.getText().toString().contains("55分"));
        // The second press comes 150 ms after the first and counts as a double tap.
        tap(home, 3, 150); // 第二次按下即双击
        assertEquals(PublicSportsActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherAndAnIndexUploadGiveTheWheelOneSetOfScores() {
        TestSupport.signIn(ctx, "lisi", "123456");
        LoginInfo.setWEATHERCITY("北京", ctx);
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        TextView score = (TextView) weather.findViewById(R.id.score);
        TestSupport.waitFor(() -> score.getText().toString().startsWith("环境得分"));
        // The environment score saved by the weather screen is the one the wheel must show.
        String tq = LoginInfo.getPublicScores(ctx).getTqScore();
        assertEquals("环境得分：" + tq + "分", score.getText().toString());
        MealIndexActivity meal = Robolectric.buildActivity(MealIndexActivity.class).setup().get();
        TextView mealScore = (TextView) meal.findViewById(R.id.score), cups = (TextView) meal.findViewById(R.id.waterindex);
        TestSupport.waitFor(() -> !mealScore.getText().toString().startsWith("正在获取"));
        String before = cups.getText().toString();
        meal.findViewById(R.id.water).performClick(); // 一杯水
        // Waits until the cup count changes, so the upload has finished before the home page reads
        // the scores.
        TestSupport.waitFor(() -> !cups.getText().toString().equals(before));

        HomePageTestFrag home = openHome();
        tap(home, 2, 0); // 环境指标
        assertEquals("环境指标", home.titleText.getText().toString());
        assertEquals(tq + "分", home.scoreText.getText().toString());
        PublicScores s = LoginInfo.getPublicScores(ctx);
        int sum = 0;
        // The total must equal the sum of the five stored sub-scores, each parsed as an integer;
        // 10, 20, 30, 40 and 50 would show as 150.
        for (String v : new String[] {s.getXqScore(), s.getZtScore(), s.getTqScore(), s.getYdScore(), s.getSsScore()}) {
            sum += Integer.parseInt(v);
        }
        assertEquals(String.valueOf(sum), ((TextView) home.getView().findViewById(R.id.all_scores)).getText().toString());
    }

    HomePageTestFrag openHome() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 选中项的脉动动画无限重复：停住 Choreographer，改为手动布局
        ShadowChoreographer.setPaused(true);
        HomePageTestFrag home = new HomePageTestFrag();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // Runs the main-looper work queued by the fragment commit before the manual layout.
        shadowOf(Looper.getMainLooper()).idle();
        layout(host.getWindow().getDecorView());
        return home;
    }

    /** Taps the wheel's child i, pressing `at` ms after the test's start. */
    void tap(HomePageTestFrag home, int i, long at) {
        ViewGroup wheel = (ViewGroup) home.getView().findViewById(R.id.main_circle_layout);
        View child = wheel.getChildAt(i);
        // The child's centre in the wheel's coordinates, taken from its laid-out bounds.
        float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y, at);
        // The finger lifts 50 ms after it goes down.
        touch(wheel, MotionEvent.ACTION_UP, x, y, at + 50);
    }
}
