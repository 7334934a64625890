/*
 * Drives the community news list through Robolectric against the HealthServer on port 7001. It
 * covers opening the list with an AreaInfo extra, appending a page when the end is reached,
 * reloading on pull-down and opening an article. It also covers the empty view for a network error
 * and for an area with no news. Each test builds its activity through open and waits with
 * TestSupport.waitFor for the asynchronous loads before asserting. Article and intro pages are
 * checked by fetching their URLs from the server directly.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.AreaInfo;
import com.ixnono.entity.Information;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.HealthServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityNewsTest {
    /** Opens the news list as the community tab's 社区资讯 tile does, and lets its first load run. */
    private static PullToRefreshListActivity open(int areaId, String name) {
        // The server is obtained before the activity is built so the list's requests have
        // somewhere to go; the return value is not needed here.
        TestSupport.server();
        // The AreaInfo travels under the key "areainfo" and supplies the header's name and
        // address; for area 1 the address becomes 示例路1号, which the first test checks.
        AreaInfo area = new AreaInfo();
        area.setAreaId(areaId);
        area.setAreaName(name);
        area.setAreaAddress("示例路" + areaId + "号");
        area.setAreaImg("http://phr.example:7001/areaimg/" + areaId + ".png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PullToRefreshListActivity.class);
        intent.putExtra("areainfo", area);
        ActivityController<PullToRefreshListActivity> c = Robolectric.buildActivity(PullToRefreshListActivity.class, intent).setup();
        c.windowFocusChanged(true);
        return c.get();
    }

    private static void reachLastItem(PullToRefreshListActivity a) {
        ListView list = a.refreshList.getRefreshableView();
        int total = list.getAdapter().getCount();
        // Reports item 0 as first visible and visibleItemCount equal to totalItemCount, so the
        // last row counts as reached; the idle state change that follows is what the list reacts
        // to.
        a.refreshList.onScroll(list, 0, total, total);
        a.refreshList.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void newsPagesAppendAtTheEndReloadOnPullDownAndOpenTheArticle() throws Exception {
        // Pages hold ten items: the first load gives 10, each end reached appends a page giving
        // 20, then 23, because area 1 has items 1001 to 1023 with the last at index 22.
        PullToRefreshListActivity a = open(1, "合作社区");
        assertEquals("合作社区", a.areaNameView.getText().toString());
        assertEquals("示例路1号", a.areaAddressView.getText().toString());
        TestSupport.waitFor(() -> a.infoAdapter.getCount() == 10);
        reachLastItem(a);
        TestSupport.waitFor(() -> a.infoAdapter.getCount() == 20);
        reachLastItem(a);
        TestSupport.waitFor(() -> a.infoAdapter.getCount() == 23);
        assertEquals("1023", a.infoAdapter.getItems().get(22).getInfoId());
        // Pulling down replaces instead of appending, so the count drops back to 10 and the first
        // item is 1001 again.
        a.refreshListener.onPullDownToRefresh(a.refreshList);
        TestSupport.waitFor(() -> a.infoAdapter.getCount() == 10);
        assertEquals("1001", a.infoAdapter.getItems().get(0).getInfoId());

        ListView list = a.refreshList.getRefreshableView();
        // Position 1 opens item 1001, the first news item, as the extra read back shows, so one
        // row sits ahead of the items in the ListView.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(a).getNextStartedActivity();
        Information info = (Information) started.getSerializableExtra("infor");
        assertEquals("1001", info.getInfoId());
        // The article screen is built from the intent the click started, so the "infor" extra
        // carries the item across.
        InformationsActivity article = Robolectric.buildActivity(InformationsActivity.class, started).setup().get();
        String url = shadowOf(article.webView).getLastLoadedUrl();
        assertEquals("http://health.example:7001/HealthServer/info.do?infoId=1001", url);
        // The URL is fetched for real, and the returned page must contain both the item's title
        // and its description.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains(info.getInfoTitle()) && page.contains(info.getInfoDesc()));
    }

    @Test
    public void networkErrorAndNoNewsShowTheEmptyViewWhoseButtonReloads() throws Exception {
        HealthServer server = TestSupport.server();
        // Stopped before the activity opens so the first load fails; the finally restarts it on
        // 7001 even if the wait times out, so later tests find it running.
        server.stop();
        PullToRefreshListActivity a;
        try {
            a = open(1, "合作社区");
            TestSupport.waitFor(() -> a.emptyView.getParent() != null);
        } finally {
            server.start(7001);
        }
        TextView text = (TextView) a.emptyView.findViewById(R.id.refresh_tv);
        assertEquals("网络出错了咯,请点击按钮重新加载", text.getText().toString());
        // The progress bar is hidden once the error view is in place.
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // With the server back up, the refresh button retries and fills the first page of 10.
        a.refreshButton.performClick();
        TestSupport.waitFor(() -> a.infoAdapter.getCount() == 10);

        // Area 3 has no news, so the same empty view shows the no-news text instead of the error
        // text.
        PullToRefreshListActivity empty = open(3, "桂溪社区");
        TestSupport.waitFor(() -> empty.emptyView.getParent() != null);
        assertEquals("没有资讯信息", ((TextView) empty.emptyView.findViewById(R.id.refresh_tv)).getText().toString());
        assertEquals(View.GONE, empty.progressBar.getVisibility());
    }

    @Test
    public void introButtonOpensTheCommunityPageAndTheServiceIntroLoadsAfterItsCheck() throws Exception {
        PullToRefreshListActivity a = open(2, "石羊社区");
        a.findViewById(R.id.area_detai_btn).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        // The intro button's intent opens AreaDetailModActivity, whose WebView loads the area page
        // with target=area and the opened areaId, here 2.
        AreaDetailModActivity intro = Robolectric.buildActivity(AreaDetailModActivity.class, started).setup().get();
        String url = shadowOf(intro.webView).getLastLoadedUrl();
        assertEquals("http://app-server.example:7001/HealthServer/areainfo.do?target=area&areaId=2", url);
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("石羊社区卫生服务站"));

        // Built with no extras, this screen's URL still carries areaId=1; its webView is read only
        // once it is non-null.
        ServiceIntroActivity service = Robolectric.buildActivity(ServiceIntroActivity.class).setup().get();
        TestSupport.waitFor(() -> service.webView != null);
        assertEquals("http://server.example:7001/HealthServer/areainfo.do?target=service&areaId=1",
                shadowOf(service.webView).getLastLoadedUrl());
    }
}
