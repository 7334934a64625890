/*
 * Checks the daily photo screen: the pager of earned photos with today's photo partly revealed,
 * and pulling the pager for older photos. It also checks picking a day in the calendar popup, the
 * once-a-day prompt, and the messages shown without a photo, a network or a login. open edits the
 * server store so the signed-in user has exactly two indicators for today, then builds the
 * activity and waits for the pager. The static helpers simulate a drag, find calendar cells and
 * pager bitmaps, and restart a stopped server. Tests that stop the server restart it in finally so
 * the rest of the run keeps a live server.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.LoginInfo;
import com.ixnono.net.DailyPhotoHelper;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HealthServer;
import standin.PhotoApi;

@RunWith(RobolectricTestRunner.class)
public class DailyPhotoTest {
    /**
     * Computed once when the class loads, as a yyyy-MM-dd string; it serves both as the store key
     * and as the text the date views show.
     */
    static final String TODAY = LocalDate.now().toString();

    /** zhangsan signed in, with today's photo earned by two indicators; the screen as the menu opens it. */
    static DailyPhotoActivity open() {
        Context ctx = RuntimeEnvironment.getApplication();
        HealthServer s = TestSupport.server();
        TestSupport.signIn(ctx, "zhangsan", "123456");
        // Recording once first makes sure the user's entry for today exists when the removal below
        // looks it up; the two calls after the removal leave exactly zt and xq for today.
        PhotoApi.recordIndex(s.store, "zhangsan", TODAY, "zt");
        // what other tests uploaded today does not count here
        s.store.doc("photos").getAsJsonObject().getAsJsonObject("indexes").getAsJsonObject("zhangsan").remove(TODAY);
        PhotoApi.recordIndex(s.store, "zhangsan", TODAY, "zt");
        PhotoApi.recordIndex(s.store, "zhangsan", TODAY, "xq");
        DailyPhotoActivity a = Robolectric.buildActivity(DailyPhotoActivity.class,
                new Intent(ctx, DailyPhotoActivity.class)).setup().get();
        // Returns once the pager has an adapter, the sign that the first load has been applied.
        waitFor(() -> a.viewPager.getAdapter() != null);
        return a;
    }

    @Test
    public void todaysPhotoIsLastInThePagerWithTheIndicatorsLeft() {
        DailyPhotoActivity a = open();
        // Six photos with today's last, so the pager opens at item 5; two of the five indicators
        // are reported, leaving the three that the prompt text counts.
        assertEquals(6, a.viewPager.getAdapter().getCount());
        assertEquals(5, a.viewPager.getCurrentItem());
        assertEquals(TODAY, a.timeText.getText().toString());
        assertTrue(a.countText.isShown());
        assertEquals("上报其余3项健康指标即可看全图", a.countText.getText().toString());
        // Position 4 is yesterday and 5 is today; both must show the 400-pixel photo before any
        // pixels are compared.
        waitFor(() -> bitmapAt(a.viewPager, 4) != null && bitmapAt(a.viewPager, 5) != null);
        Bitmap full = bitmapAt(a.viewPager, 4);
        Bitmap part = bitmapAt(a.viewPager, 5);
        // yesterday all five indicators: the whole photo; today two: the left 3/4 in 30px blocks
        assertNotEquals(full.getPixel(0, 1), full.getPixel(0, 29));
        assertEquals(part.getPixel(0, 1), part.getPixel(0, 29));
        assertNotEquals(part.getPixel(399, 1), part.getPixel(399, 29));
    }

    @Test
    public void pullingThePagerPutsOlderPhotosInFrontUntilNoneAreLeft() {
        DailyPhotoActivity a = open();
        // Pulling loads older photos only from the first page.
        a.viewPager.setCurrentItem(0);
        pull(a.refreshViewPager);
        waitFor(() -> a.viewPager.getAdapter().getCount() > 6);
        // Three older photos go in front, taking the count from 6 to 9, and the oldest is now 12
        // days back; the current item becomes 2.
        assertEquals(9, a.viewPager.getAdapter().getCount());
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(LocalDate.now().minusDays(12).toString(), a.imgDbList.get(0).getTm());
        assertFalse(a.refreshViewPager.isRefreshing());
        a.viewPager.setCurrentItem(0);
        // A second pull at the front finds nothing older: refreshing starts, ends with the
        // no-more-pictures toast and leaves the 9 pages as they were.
        pull(a.refreshViewPager);
        assertTrue(a.refreshViewPager.isRefreshing());
        waitFor(() -> !a.refreshViewPager.isRefreshing());
        assertEquals("没有更多图片", ShadowToast.getTextOfLatestToast());
        assertEquals(9, a.viewPager.getAdapter().getCount());
    }

    @Test
    public void aDayPickedInTheCalendarShowsItsPhotoOrSaysThereIsNone() {
        DailyPhotoActivity a = open();
        String year = String.valueOf(LocalDate.now().getYear());
        // imgLogoMap is keyed by year and lists the days that have a photo; the test waits for the
        // current year's list.
        waitFor(() -> a.imgLogoMap.containsKey(year));
        List<String> days = a.imgLogoMap.get(year).getDays();
        a.findViewById(R.id.callender).performClick();
        assertTrue(a.dialogHelper.isShowing());
        View popup = a.dialogHelper.getContentView();
        ViewGroup cal = popup.findViewById(R.id.popupwindow_calendar);
        String photoDay = TODAY;
        String emptyDay = null;
        // Scans the whole month: photoDay ends as the last day with a photo other than today,
        // falling back to TODAY, and emptyDay ends as the last day without a photo.
        for (int d = 1; d <= LocalDate.now().lengthOfMonth(); d++) {
            String day = LocalDate.now().withDayOfMonth(d).toString();
            if (days.contains(day) && !day.equals(TODAY)) {
                photoDay = day;
            } else if (!days.contains(day)) {
                emptyDay = day;
            }
        }
        // A day with a photo must not have a plain ColorDrawable background.
        assertFalse(cell(cal, photoDay).getBackground() instanceof ColorDrawable);
        cell(cal, photoDay).performClick();
        // The enter button applies the picked cell; the date text then switches, and the
        // single-photo layout is shown in place of the pager layout.
        popup.findViewById(R.id.popupwindow_calendar_bt_enter).performClick();
        final String picked = photoDay;
        waitFor(() -> a.dateText.getText().toString().equals(picked));
        assertTrue(a.findViewById(R.id.dailyviewlayout).isShown());
        assertFalse(a.findViewById(R.id.framlayout).isShown());
        // Waits for a bitmap wider than 48 pixels, not just any bitmap drawable.
        waitFor(() -> a.photoView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) a.photoView.getDrawable()).getBitmap().getWidth() > 48);

        a.findViewById(R.id.callender).performClick();
        // cal from the first opening is used again for the second pick.
        cell(cal, emptyDay).performClick();
        popup.findViewById(R.id.popupwindow_calendar_bt_enter).performClick();
        waitFor(() -> "当天没有获得图片".equals(ShadowToast.getTextOfLatestToast()));
        // A day without a photo only shows a toast; the date text keeps the earlier pick.
        assertEquals(picked, a.dateText.getText().toString());
    }

    @Test
    public void thePromptComesOnceADayAndLeadsToTheDailyPhoto() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty stored date counts as not yet prompted today, so the prompt appears.
        LoginInfo.setisFirstToday("", host);
        assertTrue(DailyPhotoHelper.showDailyPhotoPrompt(host, false));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您已获得美图一张，是否前往\"每日一图\"查看？",
                ((TextView) d.findViewById(com.ixnono.activity.R.id.custom_message)).getText().toString());
        // The positive button starts DailyPhotoActivity and leaves the host open.
        d.findViewById(R.id.custom_positiveButton).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DailyPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(host.isFinishing());
        // Already prompted today, so a second call returns false; moving the stored date to
        // yesterday makes the prompt show again.
        assertFalse(DailyPhotoHelper.showDailyPhotoPrompt(host, true));
        LoginInfo.setisFirstToday(LocalDate.now().minusDays(1).toString(), host);
        assertTrue(DailyPhotoHelper.showDailyPhotoPrompt(host, true));
        // With true passed, the negative button finishes the host and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_negtiveButton).performClick();
        assertTrue(host.isFinishing());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void withoutTodaysPhotoOrTheNetworkTheScreenSaysWhy() {
        Context ctx = RuntimeEnvironment.getApplication();
        HealthServer s = TestSupport.server();
        // This user has no photo today, so the screen shows that text and hides the refresh
        // button.
        TestSupport.signIn(ctx, "lisi", "123456");
        DailyPhotoActivity a = Robolectric.buildActivity(DailyPhotoActivity.class,
                new Intent(ctx, DailyPhotoActivity.class)).setup().get();
        waitFor(() -> a.findViewById(R.id.refresh_tv).isShown());
        assertEquals("您今日还没有获得图片", text(a, R.id.refresh_tv));
        assertFalse(a.findViewById(R.id.refresh_btn).isShown());

        s.stop();
        try {
            // performClick works even on the hidden button; with the server stopped the reload
            // fails, and the button returns along with the network-error text.
            a.findViewById(R.id.refresh_btn).performClick();
            waitFor(() -> a.findViewById(R.id.refresh_btn).isShown());
            assertEquals("网络出错啦，请点击按钮重新加载", text(a, R.id.refresh_tv));
            // With the login state cleared, the next reload shows the not-signed-in message, again
            // without the button.
            LoginInfo.setLOGINSTATE("", ctx);
            a.findViewById(R.id.refresh_btn).performClick();
            waitFor(() -> !a.findViewById(R.id.refresh_btn).isShown());
            waitFor(() -> text(a, R.id.refresh_tv).equals("您未登录 ，请先登录"));
        } finally {
            // Restarted in finally so later tests find the server on 7001 whatever happened above.
            restart(s);
        }
    }

    /** Drags the pager from its left edge to the right and lets go. */
    static void pull(View v) {
        // All points are at y 100 and 50 ms apart: DOWN at x 10, MOVEs to 40, 50 and 700, then UP
        // at 700, a drag of 690 pixels to the right.
        float[] xs = {10, 40, 50, 700, 700};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent e = MotionEvent.obtain(0, i * 50, actions[i], xs[i], 100, 0);
            v.dispatchTouchEvent(e);
            // Each event is recycled after dispatch, since obtain hands it out from a pool.
            e.recycle();
        }
    }

    static void restart(HealthServer s) {
        try {
            s.start(7001);
        } catch (Exception e) {
            // Wraps the checked exception so the helper can be called from finally blocks without
            // a throws clause.
            throw new IllegalStateException(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The calendar cell of a day of the shown month. */
    static TextView cell(ViewGroup cal, String day) {
        // The day grid is the calendar's second child, and each of its rows holds one TextView per
        // day cell.
        ViewGroup table = (ViewGroup) cal.getChildAt(1);
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView c = (TextView) row.getChildAt(j);
                // Matches the day-of-month text, such as 7 for the seventh, together with the
                // #333333 text colour, so a cell with the same number in another colour is
                // skipped.
                if (c.getText().toString().equals(String.valueOf(LocalDate.parse(day).getDayOfMonth()))
                        && c.getCurrentTextColor() == Color.parseColor("#333333")) {
                    return c;
                }
            }
        }
        // If no cell matches, the test fails with the day as its message.
        throw new AssertionError(day);
    }

    /** The photo (the generated 400x300 picture) shown on the pager's page at this position. */
    static Bitmap bitmapAt(ViewGroup pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ImageView v = page.findViewById(R.id.image);
            // A page's position is read from its left edge, which equals position times the pager
            // width. Only 400-wide bitmaps count, so other drawables are passed over. null is
            // returned until the photo is in, which waitFor relies on.
            if (page.getLeft() == position * pager.getWidth() && v.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 400) {
                return ((BitmapDrawable) v.getDrawable()).getBitmap();
            }
        }
        return null;
    }
}
