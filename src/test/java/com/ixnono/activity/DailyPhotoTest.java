package com.ixnono.activity;

import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.ixnono.TestSupport;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HealthServer;
import standin.PhotoApi;

@RunWith(RobolectricTestRunner.class)
public class DailyPhotoTest {
    @Test
    public void todaysPhotoIsLastInThePagerWithTheIndicatorsLeft() {
        Context ctx = RuntimeEnvironment.getApplication();
        HealthServer s = TestSupport.server();
        TestSupport.signIn(ctx, "zhangsan", "123456");
        String today = LocalDate.now().toString();
        PhotoApi.recordIndex(s.store, "zhangsan", today, "zt");
        PhotoApi.recordIndex(s.store, "zhangsan", today, "xq");
        DailyPhotoActivity a = Robolectric.buildActivity(DailyPhotoActivity.class,
                new Intent(ctx, DailyPhotoActivity.class)).setup().get();
        waitFor(() -> a.viewPager.getAdapter() != null);
        assertEquals(6, a.viewPager.getAdapter().getCount());
        assertEquals(5, a.viewPager.getCurrentItem());
        assertEquals(today, a.timeText.getText().toString());
        assertTrue(a.countText.isShown());
        assertEquals("上报其余3项健康指标即可看全图", a.countText.getText().toString());
        waitFor(() -> shown(a.viewPager));
    }

    /** A page of the pager shows its photo (the generated 400x300 picture). */
    static boolean shown(android.view.ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.ImageView v = pager.getChildAt(i).findViewById(R.id.image);
            if (v.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 400) {
                return true;
            }
        }
        return false;
    }
}
