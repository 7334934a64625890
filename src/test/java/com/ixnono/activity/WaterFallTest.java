/*
 * Tests navigation between the daily photo pager, the waterfall gallery it starts for a result,
 * and the full-screen photo pager. DailyPhotoTest.open supplies the pager with photos dated one
 * per day, and the tests check that a tapped gallery row returns the pager to the same day.
 * Loading further pages is driven by calling the list view's onClick directly.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaterFallTest {
    @Test
    public void theGalleryPagesThroughThePhotosAndATapReturnsToThePagerAtIt() {
        DailyPhotoActivity a = DailyPhotoTest.open();
        a.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Request code 1 is the one the gallery result is fed back under at the end of the test.
        assertEquals(1, started.requestCode);
        WaterFallActivity w = Robolectric.buildActivity(WaterFallActivity.class, started.intent).setup().get();
        assertEquals("每日图库", DailyPhotoTest.text(w, R.id.top_title));
        // The first load gives 6 photos; the next onClick adds 3, giving 9, and a further one only
        // shows the no-more-photos toast and leaves the count at 9.
        waitFor(() -> w.adapter.getCount() == 6);
        w.listView.onClick(w.listView);
        waitFor(() -> w.adapter.getCount() == 9);
        w.listView.onClick(w.listView);
        waitFor(() -> "没有更多图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, w.adapter.getCount());

        // A fresh row is built with a null convertView; row 2 carries the date two days before
        // today.
        View row = w.adapter.getView(2, null, w.listView);
        String day = LocalDate.now().minusDays(2).toString();
        assertEquals(day, ((TextView) row.findViewById(R.id.news_time)).getText().toString());
        row.findViewById(R.id.news_pic).performClick();
        assertTrue(w.isFinishing());
        // Tapping the photo finishes the gallery with result code 1; once fed back, the pager
        // holds all 9 photos and selects index 6, which shows the same day as gallery row 2.
        assertEquals(1, shadowOf(w).getResultCode());
        shadowOf(a).receiveResult(started.intent, 1, shadowOf(w).getResultIntent());
        assertEquals(9, a.viewPager.getAdapter().getCount());
        assertEquals(6, a.viewPager.getCurrentItem());
        assertEquals(day, a.timeText.getText().toString());
    }

    @Test
    public void tappingThePagerOpensThePhotoGalleryAtThatPhoto() {
        DailyPhotoActivity a = DailyPhotoTest.open();
        a.viewPager.getChildAt(0).findViewById(R.id.image).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        int pos = intent.getIntExtra("infosposition", -1);
        // Either item is accepted, because the pager's first child view may hold item 4 or item 5.
        assertTrue(pos == 4 || pos == 5);
        PhotoPagerActivity p = Robolectric.buildActivity(PhotoPagerActivity.class, intent).setup().get();
        // The counter is the 1-based position over 6, and the date is today minus (5 - pos), so
        // pos 5 is today and pos 4 is yesterday.
        assertEquals((pos + 1) + "/6", DailyPhotoTest.text(p, R.id.imagesNumberText));
        assertEquals(LocalDate.now().minusDays(5 - pos).toString(), DailyPhotoTest.text(p, R.id.imagesTimeText));
        // Waits until the bitmap for the shown page is loaded; switching to item 0 afterwards must
        // then update the counter to 1/6.
        waitFor(() -> DailyPhotoTest.bitmapAt((android.view.ViewGroup) p.findViewById(R.id.pager), pos) != null);
        ((android.support.v4.view.ViewPager) p.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals("1/6", DailyPhotoTest.text(p, R.id.imagesNumberText));
    }
}
