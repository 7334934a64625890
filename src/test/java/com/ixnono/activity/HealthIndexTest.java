/*
 * Drives the health-index screens against a signed-in account: the hub that starts five screens,
 * the meal screen's water counter, and the upload flows of the sports, state and mood screens.
 * Each test signs in first and marks today's daily-picture prompt as shown. It then opens an
 * activity and waits for the activity's asynchronous load into a per-date cache. Next it clicks
 * through the "+" upload fragment and waits for that day's cache entry to grow. Dates are
 * yyyy-MM-dd strings, the same form the caches are keyed by and the date-selection callback
 * receives.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.LoginInfo;
import com.tortaro.vas.miles.helpers.SportsTimeItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthIndexTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Both keys are fixed when the test instance is built, so every wait and assert within one
     * test uses the same pair of dates.
     */
    String today = day(0), yesterday = day(1);

    static String day(int daysAgo) {
        // Subtracts whole days of milliseconds from now. The long literal keeps daysAgo * 86400000
        // from overflowing int: 30 days would be 2,592,000,000, which is past Integer.MAX_VALUE.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /**
     * Runs before each test so no screen opens in its not-signed-in state.
     */
    @Before
    public void signIn() {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        LoginInfo.setisFirstToday(today, ctx); // 今日已提示过每日一图
    }

    <T extends FragmentActivity> T open(Class<T> cls) {
        // setup() takes the activity through create, start, resume and visible, and returns the
        // live instance so tests can read its fields directly.
        return Robolectric.buildActivity(cls, new android.content.Intent(ctx, cls)).setup().get();
    }

    /** 打开上传页（"+"），返回其根视图 */
    static View openUpload(FragmentActivity a) {
        // The click adds the upload fragment. executePendingTransactions attaches it now;
        // otherwise findFragmentById could still see the previous fragment until a later looper
        // pass.
        a.findViewById(R.id.composer_buttons_show_hide_button).performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentById(R.id.mainView).getView();
    }

    @Test
    public void hubOpensTheFiveScreens() {
        JkzbActivity hub = Robolectric.buildActivity(JkzbActivity.class).setup().get();
        // Buttons and expected screens are paired by index, so both arrays must stay in the same
        // order.
        int[] buttons = {R.id.xq, R.id.ss, R.id.yd, R.id.zt, R.id.hj};
        Class<?>[] screens = {PublicActivity.class, MealIndexActivity.class, PublicSportsActivity.class,
                PublicStateActivity.class, WeatherActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes each started Intent from the queue, so every click is
            // checked against its own Intent.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mealShowsTheDayLogsWaterPromptsOnceAndStopsAtTheLimit() {
        // Clears the flag that signIn set, so the one-time prompt can appear in this test.
        LoginInfo.setisFirstToday("", ctx);
        MealIndexActivity a = Robolectric.buildActivity(MealIndexActivity.class).setup().get();
        // The label shows a loading text until the day's meal data arrives.
        waitFor(() -> !a.scoreText.getText().toString().startsWith("正在获取"));
        int before = a.waterCount;
        a.water.performClick();
        waitFor(() -> a.waterCount == before + 1);
        assertEquals(String.valueOf(before + 1), a.waterIndex.getText().toString());
        // The score is 10 per cup, capped at four cups. For example, before = 2 gives 3 cups and
        // 30, while before = 5 gives 6 cups but still 40.
        assertEquals("您今日膳食总得分: " + Math.min(before + 1, 4) * 10, a.scoreText.getText().toString());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.dismiss();
        while (a.waterCount < 8) { // 之后的每一杯不再提示；第 9 杯超过上限
            int n = a.waterCount;
            a.water.performClick();
            waitFor(() -> a.waterCount == n + 1);
        }
        // The same dialog object is still the latest one, which proves the later cups created no
        // new prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        a.water.performClick();
        waitFor(() -> "今日提交已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", a.waterIndex.getText().toString());

        a.onDateSelected(0, 0, yesterday); // 日历里选昨天，确定
        a.onDismissRequested();
        // mealCache gains the selected date only once that day's data has been loaded.
        waitFor(() -> a.mealCache.containsKey(yesterday));
        assertEquals("2", a.waterIndex.getText().toString());
        // The seeded record for yesterday has two cups and a total of 40, with the date spliced
        // into the score label.
        assertEquals("您" + yesterday + "日膳食总得分: 40", a.scoreText.getText().toString());
        // The add-water control is hidden when a past date is shown.
        assertEquals(View.GONE, a.findViewById(R.id.addwaterlayout).getVisibility());
        // logoCache is keyed by year, the first four characters of today. The check runs only when
        // yesterday is in the same year, so it is skipped on the first day of a year.
        if (yesterday.startsWith(today.substring(0, 4))) {
            assertTrue(a.logoCache.get(today.substring(0, 4)).getDays().contains(yesterday));
        }
    }

    @Test
    public void sportsDayViewUploadsCapsTheTotalAndSetsTheClock() {
        PublicSportsActivity a = open(PublicSportsActivity.class);
        waitFor(() -> a.sportsCache.containsKey(today));
        for (int i = 0; i < 2; i++) { // 两次 2 小时跑步：80 + 80，总分封顶 100
            View up = openUpload(a);
            ((GridView) up.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
            ((Spinner) up.findViewById(R.id.time)).setSelection(3);
            // Idling the main looper delivers the spinner's selection callback before the count is
            // taken and OK is pressed.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            int n = a.sportsCache.get(today).getSports().size();
            up.findViewById(R.id.register_mod_ok).performClick();
            // The upload is asynchronous; success shows as exactly one more entry in today's
            // cached list.
            waitFor(() -> a.sportsCache.get(today).getSports().size() == n + 1);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(100, a.totalScore);
        assertEquals("8", a.sportsCache.get(today).getSports().get(0).getC());
        ListView list = (ListView) a.findViewById(R.id.list_view);
        // Clicking adapter row 1 should move the digital clock to that item's minute. The
        // assertion parses the part of the shown time after the colon.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        SportsTimeItem item = (SportsTimeItem) list.getAdapter().getItem(1);
        assertEquals(item.getMinute(), Integer.parseInt(((TextView) a.findViewById(R.id.clock_digital_time)).getText().toString().split(":")[1]));

        a.onDateSelected(0, 0, yesterday);
        a.onDismissRequested();
        waitFor(() -> a.sportsCache.containsKey(yesterday));
        assertEquals(60, a.totalScore); // 种子：跑步 1 小时 40 + 瑜伽 30 分钟 20
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void stateUploadSendsTheSixCharacterCodeAndListsTheBadSides() {
        PublicStateActivity a = open(PublicStateActivity.class);
        waitFor(() -> a.dayCache.containsKey(today));
        View up = openUpload(a);
        ((GridView) up.findViewById(R.id.gridview)).performItemClick(null, 3, 3); // 0 的反面
        // The size is taken before pressing submit, so the wait below detects exactly one new
        // record.
        int n = a.dayCache.get(today).getZt().size();
        up.findViewById(R.id.button1).performClick();
        waitFor(() -> a.dayCache.get(today).getZt().size() == n + 1);
        // The new record is appended at index n. Its d field holds the six-character code built
        // from the chosen grid cell.
        assertEquals("011111", a.dayCache.get(today).getZt().get(n).getD());
        // Adapter item 1, not 0, is the row that shows the uploaded state's comments and title.
        SportsTimeItem row = (SportsTimeItem) ((ListView) a.findViewById(R.id.list_view)).getAdapter().getItem(1);
        assertEquals("有些便秘", row.getComments()[0]);
        assertEquals("83", row.getTitle());
    }

    @Test
    public void moodUploadKeepsSeventyCharactersAndShowsTheRecord() {
        PublicActivity a = open(PublicActivity.class);
        // getDayRecords() is the mood screen's per-date cache, which is filled asynchronously.
        waitFor(() -> a.getDayRecords().containsKey(today));
        View up = openUpload(a);
        // Submitting before a mood is picked is refused with a toast.
        up.findViewById(R.id.button1).performClick();
        assertEquals("请选择一个心情状态", ShadowToast.getTextOfLatestToast());
        EditText text = (EditText) up.findViewById(R.id.editText1);
        text.getText().insert(text.getSelectionStart(), new String(new char[80]).replace('\0', '好')); // 像输入一样插在光标处
        // 80 characters are inserted but only 70 are kept, and the counter shows used/maximum.
        assertEquals(70, text.length());
        assertEquals("70/70", ((TextView) up.findViewById(R.id.count)).getText().toString());
        ((GridView) up.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        up.findViewById(R.id.button1).performClick();
        // getXq() may be null before the first mood exists, so both checks are needed.
        waitFor(() -> a.getDayRecords().get(today).getXq() != null && a.getDayRecords().get(today).getXq().size() > 0);
        SportsTimeItem row = (SportsTimeItem) ((ListView) a.findViewById(R.id.list_view)).getAdapter().getItem(1);
        assertEquals("很开心  得分:90", row.getTitle());
        assertEquals(70, row.getDescription().length());
        // The mood score is also written to the locally stored public scores.
        assertEquals("90", LoginInfo.getPublicScores(ctx).getXqScore());
    }
}
