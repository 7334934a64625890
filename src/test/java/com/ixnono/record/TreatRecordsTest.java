/*
 * Drives the treatment-record screen under Robolectric. After sign-in, the activity loads records
 * into its adapter and its local table. A record added to the server's records store then arrives
 * through a pull-down refresh and goes to the top. A fresh activity next shows the cached rows,
 * and a row click opens the detail screen. The steps share the signed-in user, the server store
 * and the record table, so they must run in this order.
 */
package com.ixnono.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnono.TestSupport;
import com.ixnono.activity.R;
import com.ixnono.entity.ZLJLResponse;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreatRecordsTest {
    /**
     * Builds the activity from an explicit Intent and runs setup(), so the lifecycle has reached
     * the resumed state and its views exist before the test reads them.
     */
    static TreatRecordActivityMod open() {
        return Robolectric.buildActivity(TreatRecordActivityMod.class,
                new Intent(RuntimeEnvironment.getApplication(), TreatRecordActivityMod.class)).setup().get();
    }

    /**
     * Gives every row in the activity's record table. The query throws a checked exception, which
     * is why the waits below wrap it and treat a failure as not yet.
     */
    static List<ZLJLResponse> cached(TreatRecordActivityMod a) throws Exception {
        return a.recordTable.recordDao.queryForAll();
    }

    @Test
    public void recordsArriveNewestFirstAreCachedAndNewOnesArePrepended() throws Exception {
        TestSupport.signIn(RuntimeEnvironment.getApplication(), "zhangsan", "123456");
        TreatRecordActivityMod a = open();
        assertEquals("张三", a.nameView.getText().toString());
        // The list fills through the callback, so the test waits. Twelve is the number of records
        // the server holds for this user at first, and row 0 must carry the latest visit time.
        TestSupport.waitFor(() -> a.adapter.getCount() == 12);
        assertEquals("2026-06-25 09:00:00", a.adapter.getResponses().get(0).getJzsj());
        TestSupport.waitFor(() -> {
            try {
                return cached(a).size() == 12;
            } catch (Exception e) {
                return false;
            }
        });
        // a newer visit appears on the server; a pull-down asks only for what is after the newest
        JsonObject visit = TestSupport.server().store.doc("records").getAsJsonObject()
                .getAsJsonArray("zhangsan").get(0).getAsJsonObject().deepCopy();
        // The deepCopy leaves the stored first record untouched. The copy gets a new id and a
        // later visit time and is appended at the end of the server's array, so only its time, not
        // its array position, can make it the newest.
        visit.addProperty("id", "ZL0099");
        visit.addProperty("jzsj", "2026-07-02 10:00:00");
        TestSupport.server().store.doc("records").getAsJsonObject().getAsJsonArray("zhangsan").add(visit);
        // The pull listener sits in a private field of PullToRefreshBase, so it is read by
        // reflection and called directly instead of simulating a drag.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(a.pullListView)).onPullDownToRefresh(a.pullListView);
        // That is 12 + 1 rows, with the new record at index 0 even though it was added last on the
        // server.
        TestSupport.waitFor(() -> a.adapter.getCount() == 13);
        assertEquals("ZL0099", a.adapter.getResponses().get(0).getId());
        TestSupport.waitFor(() -> {
            try {
                return cached(a).size() == 13;
            } catch (Exception e) {
                return false;
            }
        });
        // reopened, the screen shows the cache ten at a time, newest first
        TreatRecordActivityMod b = open();
        // A new activity shows only a first page of ten although thirteen rows are cached, still
        // with the newest first.
        assertEquals(10, b.adapter.getCount());
        assertEquals("ZL0099", b.adapter.getResponses().get(0).getId());

        // a row opens its detail: diagnosis, orders, prescription
        ListView lv = b.pullListView.getRefreshableView();
        // Clicking position 1 starts an activity. The shadow records that Intent, and it is reused
        // to build the detail screen.
        lv.performItemClick(null, 1, 1);
        Intent detail = shadowOf(b).getNextStartedActivity();
        TreatRecordDetailModActivity d = Robolectric.buildActivity(TreatRecordDetailModActivity.class, detail).setup().get();
        assertEquals("上呼吸道感染", ((TextView) d.findViewById(R.id.bqzd_tv)).getText().toString());
        // Each header click is expected to leave its section, the orders list or the prescription
        // layout, visible.
        d.findViewById(R.id.yytx).performClick();
        ListView orders = d.findViewById(R.id.yytx_lv);
        assertEquals(View.VISIBLE, orders.getVisibility());
        assertEquals(3 + 1, orders.getAdapter().getCount());
        d.findViewById(R.id.jjcf).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.jjcf_layout).getVisibility());
    }
}
