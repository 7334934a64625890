package com.ixnono.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.EvaListInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {
    static EvaluateForAllDoctorsActivity open(String doctorId) {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        TestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateForAllDoctorsActivity.class);
        intent.putExtra("doctorId", doctorId);
        ActivityController<EvaluateForAllDoctorsActivity> c = Robolectric.buildActivity(EvaluateForAllDoctorsActivity.class, intent).setup();
        c.windowFocusChanged(true);
        return c.get();
    }

    @Test
    public void doctorEvaluationsLoadPageByPageAndAppend() {
        EvaluateForAllDoctorsActivity a = open("1");
        TestSupport.waitFor(() -> a.adapter.getCount() == 10 && !a.listView.isRefreshing());
        ListView lv = a.listView.getRefreshableView();
        a.listView.onScroll(lv, 0, lv.getCount(), lv.getCount());
        a.listView.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.waitFor(() -> a.adapter.getCount() == 12 && !a.listView.isRefreshing());
        EvaListInfo first = (EvaListInfo) a.adapter.getItem(0);
        assertEquals("2025-12-16 10:00:00", first.getEvaTime());
    }

    @Test
    public void doctorWithoutEvaluationsShowsTheEmptyText() {
        EvaluateForAllDoctorsActivity a = open("9");
        TestSupport.waitFor(() -> a.noDataView.getParent() != null);
        assertEquals("该医生没有评价信息", ((TextView) a.noDataView.findViewById(R.id.refresh_tv)).getText().toString());
    }
}
