/*
 * Checks the medal screen's outcomes. An account with medals sees them in a grid. One without
 * medals gets a message and no reload button. A network failure shows a reload button, and after
 * signing out that button reports that login is needed. It also checks that back still opens the
 * menu after the activity is recreated. open() signs in before building the activity, so the first
 * load already sees the chosen account.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.HealthServer;

@RunWith(RobolectricTestRunner.class)
public class MedalTest {
    static MedalActivity open(String account) {
        Context ctx = RuntimeEnvironment.getApplication();
        TestSupport.signIn(ctx, account, "123456");
        return Robolectric.buildActivity(MedalActivity.class, new Intent(ctx, MedalActivity.class)).setup().get();
    }

    @Test
    public void myMedalsAreShownInTheGrid() {
        MedalActivity a = open("zhangsan");
        assertEquals("我的勋章", DailyPhotoTest.text(a, R.id.top_title));
        // The adapter fills asynchronously, so its count is read only once it is non-zero.
        waitFor(() -> a.adapter.getCount() > 0);
        assertEquals(3, a.adapter.getCount());
        assertTrue(a.findViewById(R.id.gridviewlayout).isShown());
        GridView grid = a.findViewById(R.id.listview);
        // Builds cell 1 straight from the adapter rather than from the grid's laid-out children.
        View cell = a.adapter.getView(1, null, grid);
        assertEquals("全勤达人", ((TextView) cell.findViewById(R.id.grid_item_text)).getText().toString());
    }

    @Test
    public void afterARecreationBackStillOpensTheMenu() {
        ActivityController<MedalActivity> c = Robolectric.buildActivity(MedalActivity.class).setup();
        c.recreate();
        c.get().onBackPressed();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noMedalsOrNoNetworkSayWhy() {
        MedalActivity a = open("lisi");
        waitFor(() -> a.refreshText.isShown());
        assertEquals("您还没有获得任何勋章，继续努力吧！", a.refreshText.getText().toString());
        assertFalse(a.refreshButton.isShown());
        HealthServer s = TestSupport.server();
        // Stopping the shared server makes the next load fail as a network error. The finally
        // block restarts it so later tests still have a server.
        s.stop();
        try {
            MedalActivity b = Robolectric.buildActivity(MedalActivity.class).setup().get();
            waitFor(() -> b.refreshButton.isShown());
            assertEquals("网络出错啦，请点击按钮重新加载", b.refreshText.getText().toString());
            // Clearing the login state before reload turns the outcome from the network error into
            // the not-signed-in message, which has no reload button.
            LoginInfo.setLOGINSTATE("", b);
            b.refreshButton.performClick();
            waitFor(() -> "您未登录，请先登录".equals(b.refreshText.getText().toString()));
            assertFalse(b.refreshButton.isShown());
        } finally {
            DailyPhotoTest.restart(s);
        }
    }
}
