/*
 * Robolectric tests that drive the app's start path end to end against the shared HealthServer.
 * They cover the first start from splash through guide to menu, auto-login with a stored right or
 * wrong password, the update dialog, tab switching, and the side menu with the back warning. Each
 * test begins from setUp, which clears static login values because they outlive a single test in
 * one JVM. Tests that change server data restore it in a finally block, since every test shares
 * one server store.
 */
package com.ixnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnono.activity.GuidePageActivity;
import com.ixnono.activity.MenuActivity;
import com.ixnono.activity.R;
import com.ixnono.activity.SettingActivity;
import com.ixnono.activity.StartMainActivity;
import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserUtils;
import com.ixnono.fragment.MainFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HealthServer;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private HealthServer server;
    private Context app;

    @Before
    public void setUp() {
        // The server is one shared instance, so any change a test makes to its store reaches later
        // tests unless undone.
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        TestSupport.resetAppState();
    }

    /** Starts the splash with a stored account and lets its timers and the login run. */
    private Intent splashWithStoredPassword(String password) {
        // Clearing the first-start flag sends the splash to the login path; without it the splash
        // opens GuidePageActivity as in the first-start test.
        app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        LoginInfo.setACCOUNT("zhangsan", app);
        // The password is stored as its md5, the same form signIn stores, so the splash's
        // auto-login sends what the server expects.
        LoginInfo.setPASSWORD(AccountPwdProgress.md5Sign(password), app);
        StartMainActivity splash = Robolectric.buildActivity(StartMainActivity.class).setup().get();
        Intent next = null;
        // The splash's timers run on the looper clock, the login reply on real time: move both.
        for (int i = 0; i < 500 && next == null; i++) {
            // Each round moves the looper clock 20 ms and sleeps 20 ms of real time; 500 rounds
            // allow about 10 s of each. If nothing starts, null is returned and the caller fails
            // on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(splash).getNextStartedActivity();
            TestSupport.sleep(20);
        }
        return next;
    }

    @Test
    public void firstStartGoesFromSplashThroughGuideToMenu() {
        StartMainActivity splash = Robolectric.buildActivity(StartMainActivity.class).setup().get();
        // A user id already exists right after the splash is set up, before any login.
        assertTrue(UserUtils.getUserId(app).length() > 0);
        // Two seconds of looper time is enough for the splash timer to start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // With the pager on its last page (index 2), that page's dot is disabled and the other
        // dots stay enabled.
        pager.setCurrentItem(2);
        ViewGroup dots = guide.findViewById(R.id.guide_page);
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());
        // The start button is found through the pager because it sits inside a page view, not
        // directly in the activity layout.
        pager.findViewById(R.id.start).performClick();
        Intent menuIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menuIntent.getComponent().getClassName());

        MenuActivity menu = TestSupport.startMenu(menuIntent);
        assertEquals("健康首页", ((TextView) menu.findViewById(R.id.areatitle)).getText().toString());
        // A first start never logs in, so the login state stays "outLogin".
        assertEquals("outLogin", LoginInfo.getLOGINSTATE(app));
    }

    @Test
    public void storedRightPasswordLogsInBeforeTheMenu() {
        Intent menuIntent = splashWithStoredPassword("123456");
        // The "fromStart" extra marks the auto-login route; the wrong-password test checks that it
        // is absent.
        assertEquals("fromStart", menuIntent.getStringExtra("autologinintent"));
        assertEquals("isLogin", LoginInfo.getLOGINSTATE(app));
        MenuActivity menu = TestSupport.startMenu(menuIntent);
        // The account is checked only after window focus is delivered by hand to the menu.
        menu.onWindowFocusChanged(true);
        assertEquals("zhangsan", MainFragment.account);
    }

    @Test
    public void storedWrongPasswordLeavesItLoggedOut() {
        Intent menuIntent = splashWithStoredPassword("wrong1");
        assertNull(menuIntent.getStringExtra("autologinintent"));
        assertEquals("outLogin", LoginInfo.getLOGINSTATE(app));
    }

    @Test
    public void newerServerVersionBringsUpTheUpdateDialog() {
        // Setting the server's version to "99" makes it newer than the app's; the finally block
        // puts back "1" so later tests see no update.
        server.store.doc("version").getAsJsonObject().addProperty("appVersion", "99");
        try {
            TestSupport.startMenu(new Intent(app, MenuActivity.class));
            // The version reply arrives on a worker thread, so the test polls the looper until a
            // dialog appears.
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("升级提示", ((TextView) dialog.findViewById(R.id.apk_title)).getText().toString());
            dialog.findViewById(R.id.apk_negativeButton).performClick();
        } finally {
            server.store.doc("version").getAsJsonObject().addProperty("appVersion", "1");
        }
    }

    @Test
    public void tabsSwitchByTapAndShowTheirTitles() {
        MenuActivity menu = TestSupport.startMenu(new Intent(app, MenuActivity.class));
        TextView title = menu.findViewById(R.id.areatitle);
        // The home tab is tapped last, so the loop also checks switching back to it from another
        // tab.
        int[] tabs = {R.id.areaImg, R.id.personlImg, R.id.applicationImg, R.id.homeImg};
        String[] titles = {"健康社区", "健康档案", "健康应用", "健康首页"};
        for (int i = 0; i < tabs.length; i++) {
            menu.findViewById(tabs[i]).performClick();
            // Idling runs the work each tap posts before the title is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], title.getText().toString());
        }
    }

    @Test
    public void sideMenuOpensSettingsAndBackWarnsBeforeExit() {
        MenuActivity menu = TestSupport.startMenu(new Intent(app, MenuActivity.class));
        menu.findViewById(R.id.more).performClick();
        // The "more" button opens the side menu.
        assertTrue(menu.getResideMenu().isOpened());
        ((View) TestSupport.findText(menu.getWindow().getDecorView(), "系统设置").getParent()).performClick();
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertFalse(menu.getResideMenu().isOpened());
        // The first back press only shows the exit warning toast.
        menu.onBackPressed();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertNotNull(menu);
    }
}
