/*
 * Tests the doctor evaluations list, which is paged like the other pull-to-refresh lists, along
 * with its empty-view texts. It also evaluates a visit from the service evaluation screen and
 * reads the result back through the doctor's list. open builds the list for a doctorId extra and
 * gives it window focus. Loads are asynchronous, so each check is preceded by a
 * TestSupport.waitFor.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.EvaListInfo;
import com.ixnono.entity.EvaluateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {
    /**
     * doctorId may be null, which puts a null string extra; that is the no-doctor case below.
     */
    static EvaluateForAllDoctorsActivity open(String doctorId) {
        TestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateForAllDoctorsActivity.class);
        intent.putExtra("doctorId", doctorId);
        ActivityController<EvaluateForAllDoctorsActivity> c = Robolectric.buildActivity(EvaluateForAllDoctorsActivity.class, intent).setup();
        c.windowFocusChanged(true);
        return c.get();
    }

    @Test
    public void doctorEvaluationsLoadPageByPageAndAppend() {
        EvaluateForAllDoctorsActivity a = open("101"); // 王建国, as his profile passes it
        // Waits for ten rows and for refreshing to end, so no load is still running when the end
        // is reached.
        TestSupport.waitFor(() -> a.adapter.getCount() == 10 && !a.listView.isRefreshing());
        ListView lv = a.listView.getRefreshableView();
        // Reports the last row as visible and then goes idle, asking for the next page; a second
        // page of 2 brings the count to 12.
        a.listView.onScroll(lv, 0, lv.getCount(), lv.getCount());
        a.listView.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.waitFor(() -> a.adapter.getCount() == 12 && !a.listView.isRefreshing());
        EvaListInfo first = (EvaListInfo) a.adapter.getItem(0);
        assertEquals("2025-12-16 10:00:00", first.getEvaTime());
    }

    @Test
    public void noEvaluationsOrNoDoctorShowTheirTextInTheEmptyView() {
        // Doctor 9 has no evaluations, so the empty view is attached with the no-evaluations text.
        EvaluateForAllDoctorsActivity a = open("9");
        TestSupport.waitFor(() -> a.noDataView.getParent() != null);
        assertEquals("该医生没有评价信息", ((TextView) a.noDataView.findViewById(R.id.refresh_tv)).getText().toString());
        // opened without a doctorId: alleval.do answers error-053, whose text the empty view shows
        EvaluateForAllDoctorsActivity b = open(null);
        TestSupport.waitFor(() -> b.noDataView.getParent() != null);
        assertEquals("获取医生的所有评价信息失败", ((TextView) b.noDataView.findViewById(R.id.refresh_tv)).getText().toString());
    }

    @Test
    public void finishedVisitIsEvaluatedThenViewed() {
        TestSupport.signIn(RuntimeEnvironment.getApplication(), "zhangsan", "123456");
        ActivityController<ServiceEvaluateActivity> c = Robolectric.buildActivity(ServiceEvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceEvaluateActivity.class)).setup();
        c.windowFocusChanged(true);
        ServiceEvaluateActivity a = c.get();
        // Three visits are listed; the third, at index 2, is not yet evaluated, so it offers the
        // evaluate label.
        TestSupport.waitFor(() -> a.adapter.getCount() == 3);
        ListView lv = a.listView.getRefreshableView();
        View row = a.adapter.getView(2, null, lv);
        assertEquals("评价", ((TextView) row.findViewById(R.id.evaluatetv)).getText().toString());
        row.findViewById(R.id.toevalayout).performClick();
        // The dialog is kept in a field, which lets the test reach its buttons directly.
        Dialog d = a.dialog;
        d.findViewById(R.id.manyi).performClick();
        ((EditText) d.findViewById(R.id.cotent)).setText("候诊时间短");
        d.findViewById(R.id.custom_positiveButton).performClick();
        EvaluateInfo info = a.adapter.getEvaluates().get(2);
        // The visit's tag turns 1 once evaluate.do answers; passing the old row back as
        // convertView rebinds it, and it now shows the view label.
        TestSupport.waitFor(() -> info.getTag() == 1);
        row = a.adapter.getView(2, row, lv);
        assertEquals("查看", ((TextView) row.findViewById(R.id.evaluatetv)).getText().toString());
        // Clicking again opens a dialog that prefixes the chosen level and the written text.
        row.findViewById(R.id.toevalayout).performClick();
        assertEquals("满意程度：满意", ((TextView) a.dialog.findViewById(R.id.desc)).getText().toString());
        assertEquals("评价内容：候诊时间短", ((TextView) a.dialog.findViewById(R.id.content)).getText().toString());
        // what evaluate.do stored is what the doctor's evaluations now read back
        EvaluateForAllDoctorsActivity all = open("102"); // 李秀英
        // Doctor 102 now has two evaluations, with the new text at index 0.
        TestSupport.waitFor(() -> all.adapter.getCount() == 2);
        assertEquals("候诊时间短", ((EvaListInfo) all.adapter.getItem(0)).getEvaContent());
    }
}
