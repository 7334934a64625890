/*
 * Tests the personal archive screen's states: a loaded record page, a network failure with a
 * reload button, an account without an archive, and a signed-out user. Each open() builds a fresh
 * activity that reads the login state and the network when it is created, so tests change those
 * first. An empty record field is shown as "- -".
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalBasicActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private PersonalBasicActivity open() {
        return Robolectric.buildActivity(PersonalBasicActivity.class, new Intent(ctx, PersonalBasicActivity.class))
                .setup().get();
    }

    private static String text(PersonalBasicActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRecordWithPlaceholdersForEmptyFields() {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        PersonalBasicActivity a = open();
        // The record page becomes visible only after the load succeeds.
        TestSupport.waitFor(() -> a.findViewById(R.id.firstpage).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(a, R.id.name_tv));
        assertEquals("1980-05-12", text(a, R.id.csrq_tv));
        assertEquals("510104198005120018", text(a, R.id.identify_tv));
        assertEquals("桂溪社区卫生服务中心", text(a, R.id.jddw_tv));
        assertEquals("王医生", text(a, R.id.fzrsm_tv));
        assertEquals("A型", text(a, R.id.abo_tv));
        assertEquals("- -", text(a, R.id.gzdw_tv));
    }

    @Test
    public void retriesAfterANetworkFailureAndReportsMissingLoginOrRecord() {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network can be restored after the offline check.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the screen shows its error at once, which is why the asserts
        // below need no wait.
        shadowOf(cm).setActiveNetworkInfo(null);
        PersonalBasicActivity a = open();
        assertEquals("网络出错了，请点击重新加载。", text(a, R.id.refresh_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.refresh_btn).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Reload retries once the network is back and ends on the record page.
        a.findViewById(R.id.refresh_btn).performClick();
        TestSupport.waitFor(() -> a.findViewById(R.id.firstpage).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(a, R.id.name_tv));

        TestSupport.signIn(ctx, "lisi", "123456");
        PersonalBasicActivity b = open();
        // The lisi account is signed in but has no archive, so the refresh area shows advice
        // instead of the record.
        TestSupport.waitFor(() -> b.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
        assertEquals("您未在该社区建立个人档案，请前往社区咨询办理", text(b, R.id.refresh_tv));

        // With the state set to isOut, the message appears without waiting and no reload button is
        // offered.
        LoginInfo.setLOGINSTATE("isOut", ctx);
        PersonalBasicActivity c = open();
        assertEquals("你没有登录，请先登录", text(c, R.id.refresh_tv));
        assertEquals(View.GONE, c.findViewById(R.id.refresh_btn).getVisibility());
    }
}
