/*
 * Tests the community tab: showing and switching the stored community, the tiles that open news,
 * the map, records and booking, the fallback to built-in communities when the server lists none,
 * the login and formal-user gates, and the rotating banner on the app tab. openTab starts
 * MenuActivity through TestSupport, selects the tab and waits until its area list reaches the
 * expected size. click taps a view inside the tab and returns the intent the menu started.
 * AreaInfo and LoginInfo values are set before openTab so that the tab reads them when it loads.
 */
package com.ixnono.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixnono.TestSupport;
import com.ixnono.activity.MenuActivity;
import com.ixnono.activity.PreRegistrationActivity;
import com.ixnono.activity.PullToRefreshListActivity;
import com.ixnono.activity.R;
import com.ixnono.custom.CustomSpinnerDialog;
import com.ixnono.entity.AreaInfo;
import com.ixnono.entity.LoginInfo;
import com.ixnono.record.TreatRecordActivityMod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.HealthServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {
    /**
     * Set by openTab; click and the gate test read from them.
     */
    private MenuActivity menu;
    private MainFragment main;

    /** Starts the app's main screen and opens the community tab; returns it once its list is in. */
    @org.junit.Before
    public void setUp() {
        // Clears shared app state left by earlier tests.
        TestSupport.resetAppState();
    }

    private ChangeAreaFragment openTab(int areas) {
        menu = TestSupport.startMenu(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
        main = (MainFragment) menu.getSupportFragmentManager().findFragmentByTag("fragment");
        menu.findViewById(R.id.areaImg).performClick();
        // Index 1 of fragmentList is the community tab.
        ChangeAreaFragment tab = (ChangeAreaFragment) main.fragmentList.get(1);
        // The expected size tells the two sources apart: 3 areas from the server, 7 built-in ones
        // as the fallback.
        TestSupport.waitFor(() -> tab.areaList.size() == areas);
        return tab;
    }

    private Intent click(ChangeAreaFragment tab, int id) {
        tab.getView().findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheStoredCommunitySwitchesAndOpensItsNews() {
        Context ctx = RuntimeEnvironment.getApplication();
        TestSupport.server();
        AreaInfo.setCUR_AREA("石羊社区", ctx);
        AreaInfo.setCUR_AREAID("2", ctx);
        ChangeAreaFragment tab = openTab(3);
        assertEquals("石羊社区", tab.currentAreaText.getText().toString());

        click(tab, R.id.changeareaiv);
        Dialog dialog = null;
        // Several dialogs may have been shown; the loop keeps the last CustomSpinnerDialog among
        // them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            dialog = d instanceof CustomSpinnerDialog ? d : dialog;
        }
        ListView list = (ListView) dialog.findViewById(R.id.spinner_list);
        // Selects the third entry, which the asserts below expect to be 桂溪社区 with id 3.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // The choice only takes effect on the positive button, which updates the label and the
        // stored id and then closes the dialog.
        dialog.findViewById(R.id.custom_positiveButton).performClick();
        assertEquals("桂溪社区", tab.currentAreaText.getText().toString());
        assertEquals("3", AreaInfo.getCUR_AREAID(ctx));
        assertFalse(dialog.isShowing());

        Intent news = click(tab, R.id.shequzixun);
        assertEquals(PullToRefreshListActivity.class.getName(), news.getComponent().getClassName());
        // The news screen gets the whole AreaInfo with the new id, while the map tile gets only
        // the id, as a string extra.
        assertEquals(3, ((AreaInfo) news.getSerializableExtra("areainfo")).getAreaId());
        assertEquals("3", click(tab, R.id.jiuyiditu).getStringExtra("areaId"));

        // On the change-user broadcast the tab takes its community from the static
        // MainFragment.areaId; id 1 shows as 合作社区, and idleFor lets the main looper deliver the
        // broadcast.
        MainFragment.areaId = 1;
        ctx.sendBroadcast(new Intent("com.ixnono.changeUser"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals("合作社区", tab.currentAreaText.getText().toString());
    }

    @Test
    public void failedAreaListFallsBackToTheBuiltInCommunities() {
        HealthServer server = TestSupport.server();
        JsonArray areas = server.store.doc("areas").getAsJsonArray();
        // A deep copy is kept so the shared store can be refilled in the finally block.
        JsonArray saved = areas.deepCopy();
        // The live array is emptied in place, so the server's reply lists no areas.
        while (areas.size() > 0) {
            areas.remove(0);
        }
        try {
            ChangeAreaFragment tab = openTab(7);
            // The built-in list has seven communities, the last at index 6.
            assertEquals("西园社区", tab.areaList.get(6).getAreaName());
        } finally {
            areas.addAll(saved);
        }
    }

    @Test
    public void tilesPassTheLoginAndFormalUserGates() {
        Context ctx = RuntimeEnvironment.getApplication();
        TestSupport.server();
        // A blank login state makes the records tile open the login popup.
        LoginInfo.setLOGINSTATE("", ctx);
        AreaInfo.setCUR_AREAID("2", ctx);
        ChangeAreaFragment tab = openTab(3);
        click(tab, R.id.shequjilu);
        assertTrue(main.loginPopup.isShow());

        TestSupport.signIn(ctx, "lisi", "123456");
        // This account is signed in but not yet a formal user, so the tile starts nothing and
        // shows the gate dialog.
        assertEquals(null, click(tab, R.id.shequjilu));
        Dialog gate = tab.alertDialog;
        assertEquals("您还不是平台正式用户，请先进行一次预约",
                ((TextView) gate.findViewById(R.id.custom_message)).getText().toString());
        gate.findViewById(R.id.custom_positiveButton).performClick();
        Intent pre = shadowOf(menu).getNextStartedActivity();
        assertEquals(PreRegistrationActivity.class.getName(), pre.getComponent().getClassName());
        // The booking screen reached through the gate receives a "nowLogin" extra.
        assertTrue(pre.hasExtra("nowLogin"));

        TestSupport.signIn(ctx, "zhangsan", "123456");
        // This account passes both gates, so the records tile opens the treatment record screen.
        assertEquals(TreatRecordActivityMod.class.getName(), click(tab, R.id.shequjilu).getComponent().getClassName());
        // The booking tile passes the area id "2" stored at the start of the test.
        assertEquals("2", click(tab, R.id.shequyuyue).getStringExtra("areaId"));
    }

    @Test
    public void bannerOnTheAppTabAdvancesWithItsTitleAndDot() {
        TestSupport.server();
        openTab(3);
        menu.findViewById(R.id.applicationImg).performClick();
        FourthPageFragment apps = (FourthPageFragment) main.fragmentList.get(3);
        // Reaching item 2 takes two timed advances of the banner, and the elapsed time is expected
        // to pass 2000 ms.
        long start = System.currentTimeMillis();
        TestSupport.waitFor(() -> apps.bannerPager.getCurrentItem() == 2);
        assertTrue(System.currentTimeMillis() - start > 2000);
        assertEquals("运动的你最美丽", apps.titleText.getText().toString());
        // The current item's dot uses dot_focused, while the others keep dot_normal.
        assertEquals(R.drawable.dot_focused, shadowOf(apps.dotViews.get(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(apps.dotViews.get(1).getBackground()).getCreatedFromResId());
    }
}
