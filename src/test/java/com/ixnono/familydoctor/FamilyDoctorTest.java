// Pending: moves to src/test/java/com/ixnono/familydoctor/ once williamchart-pom.diff (williamchart 2.2 classes and res in the build) is applied.
package com.ixnono.familydoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.db.chart.model.ChartSet;
import com.db.chart.view.LineChartView;
import com.ixnono.TestSupport;
import com.ixnono.activity.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorTest {
    /**
     * Lets the chart draw and animate until the condition holds: the host asks for a layout pass
     * (Robolectric draws nothing by itself) and lets time pass.
     */
    static void animateUntil(FamilyActivity a, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            a.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TestSupport.waitFor(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static String firstLabel(FamilyActivity a) {
        ChartSet set = ((LineChartView) a.findViewById(R.id.linechart)).getData().get(0);
        return set.getLabel(0) + "/" + set.size();
    }

    @Test
    public void chartsPageByFiveAndTheNoticeGivesTheNextFollowUp() {
        TestSupport.signIn(RuntimeEnvironment.getApplication(), "zhangsan", "123456");
        FamilyActivity a = Robolectric.buildActivity(FamilyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyActivity.class)).setup().get();
        // seven blood-pressure readings: it opens on the last page, the five newest
        TestSupport.waitFor(() -> a.maxPage == 2);
        animateUntil(a, () -> a.preImage.isClickable());
        assertEquals("2026-03-10/5", firstLabel(a));
        assertEquals(4, ((LineChartView) a.findViewById(R.id.linechart)).getData().size());
        a.preImage.performClick();
        animateUntil(a, () -> a.lastImage.isClickable());
        assertEquals(1, a.currentPage);
        assertEquals("2026-01-10/2", firstLabel(a));
        // glucose: six readings, page 1 holds the oldest one
        a.bloodButton.performClick();
        animateUntil(a, () -> a.bloodButton.isClickable());
        assertEquals("2026-02-12/5", firstLabel(a));
        a.findViewById(R.id.sfBtn).performClick();
        assertTrue(((android.widget.TextView) a.findViewById(R.id.sftv)).getText().toString().contains("2026-08-10"));
    }
}
