/*
 * Tests the app store tab of the main screen: its grid loaded from apps.do, icons cached locally,
 * launching web and native apps, the error reply to a refresh, and the AppList activity. Each test
 * starts from resetAppState. openPulledTab starts MenuActivity, switches to the tab and fires a
 * pull-down refresh through the grid's private listener, then waits for two apps. tapApp clicks an
 * icon through the adapter's ViewHolder and returns the intent the menu activity started.
 */
package com.ixnono.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnono.TestSupport;
import com.ixnono.activity.AppList;
import com.ixnono.activity.AppWebActivity;
import com.ixnono.activity.DetailAppActivity;
import com.ixnono.activity.MenuActivity;
import com.ixnono.activity.R;
import com.ixnono.entity.AppListFactory;
import com.ixnono.entity.AppStore;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set by openPulledTab; tapApp reads started intents from it, so openPulledTab must run first.
     */
    private MenuActivity menu;

    @Before
    public void setUp() {
        // Clears shared app state so that sign-ins and cached data from earlier tests don't carry
        // over.
        TestSupport.resetAppState();
    }

    /** The app store tab of the main screen, after a pull-down has loaded apps.do. */
    @SuppressWarnings("unchecked")
    private FourthPageFragment openPulledTab() throws Exception {
        menu = TestSupport.startMenu(new Intent(ctx, MenuActivity.class));
        menu.findViewById(R.id.applicationImg).performClick();
        // The MainFragment sits under the tag "fragment", and index 3 of its fragmentList is the
        // app store tab.
        MainFragment main = (MainFragment) menu.getSupportFragmentManager().findFragmentByTag("fragment");
        FourthPageFragment tab = (FourthPageFragment) main.fragmentList.get(3);
        // The refresh listener field is private in PullToRefreshBase; reflection lets the test
        // call onPullDownToRefresh without a pull gesture.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<android.widget.GridView>) f.get(tab.pullRefreshGrid))
                .onPullDownToRefresh(tab.pullRefreshGrid);
        // The refresh is done once the grid shows the two apps the server returns.
        TestSupport.waitFor(() -> tab.appAdapter.getCount() == 2);
        return tab;
    }

    /**
     * Counts the cached apps whose getLocalBitmap is non-empty; an exception while reading the
     * cache counts as 0, so waitFor keeps polling.
     */
    private int cachedIcons() {
        int n = 0;
        try {
            for (AppStore app : AppListFactory.getLocalUserInfo(ctx)) {
                n += app.getLocalBitmap().isEmpty() ? 0 : 1;
            }
        } catch (Exception e) {
            return 0;
        }
        return n;
    }

    private Intent tapApp(FourthPageFragment tab, int position) {
        ((ViewHolder) tab.appAdapter.getView(position, null, null).getTag()).iconView.performClick();
        // null when the tap started no activity.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void pullDownFillsTheGridAndAWebAppOpensWithTheAccount() throws Exception {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        MainFragment.account = "zhangsan";
        FourthPageFragment tab = openPulledTab();
        assertEquals("健康资讯", tab.appList.get(1).getName());
        // each icon is fetched once and kept, as Base64, in the cached list
        TestSupport.waitFor(() -> cachedIcons() == 2);

        Intent web = tapApp(tab, 1);
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        AppWebActivity page = Robolectric.buildActivity(AppWebActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.webView_area);
        // The web app's URL has the signed-in account appended as an "account" query parameter.
        assertEquals("http://health.example:7001/webapp/news.html?account=zhangsan", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aNativeAppNotInstalledOpensItsDetailAndDownload() throws Exception {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        MainFragment.account = "zhangsan";
        Intent detail = tapApp(openPulledTab(), 0);
        assertEquals(DetailAppActivity.class.getName(), detail.getComponent().getClassName());
        // The extra defaults to true here, so false shows that the detail page was opened for a
        // fresh install, not an update.
        assertFalse(detail.getBooleanExtra("update", true));

        DetailAppActivity d = Robolectric.buildActivity(DetailAppActivity.class, detail).setup().get();
        d.findViewById(R.id.download_btn).performClick();
        Intent download = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://app-server.example:7001/download/bloodpressure.apk", download.getDataString());

        // The intent is copied with an empty AppStore in "app", which leaves no download address
        // and gives the error toast.
        DetailAppActivity bad = Robolectric.buildActivity(DetailAppActivity.class,
                new Intent(detail).putExtra("app", new AppStore())).setup().get();
        bad.findViewById(R.id.download_btn).performClick();
        assertEquals("下载地址出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorReplyToAPullDownEndsTheRefreshAndKeepsTheGrid() throws Exception {
        FourthPageFragment tab = openPulledTab();
        // Puts the grid into the refreshing state so the test can see the callback end it.
        tab.pullRefreshGrid.setRefreshing();
        // The callback is fed a reply with an error stateCode directly; it must stop the refresh
        // and keep the 2 apps already shown.
        new DoctorInfoCallback(tab).onSuccess(new ResponseInfo<String>(null, "{\"stateCode\":\"error-001\"}", false));
        assertFalse(tab.pullRefreshGrid.isRefreshing());
        assertEquals(2, tab.appAdapter.getCount());
    }

    @Test
    public void launchingWithoutTheStoredAccountOpensTheLoginPopup() throws Exception {
        // No one is signed in after resetAppState, so launching a web app shows the login popup
        // instead of starting an activity.
        FourthPageFragment tab = openPulledTab();
        tapApp(tab, 1);
        assertTrue(tab.mainFragment.loginPopup.isShow());
    }

    @Test
    public void appListFillsFromAppsDo() {
        TestSupport.server();
        AppList list = Robolectric.buildActivity(AppList.class).setup().get();
        ListView view = list.findViewById(R.id.select_doctor_exlist);
        // The adapter is set asynchronously, so the wait checks for null before checking the
        // count.
        TestSupport.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == 2);
        assertTrue(view.isShown());
    }
}
