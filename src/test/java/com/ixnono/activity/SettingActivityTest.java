/*
 * Robolectric tests for the settings screen: which rows it shows depending on the "nowLogin" extra
 * compared with the signed-in account, the About page, the manual update check, and logout after
 * confirmation. Each test builds the screen through open, signs in through TestSupport where
 * needed, clicks views, and then asserts on started intents, toasts, dialogs and stored login
 * state. The update test edits the version document in the server's shared store and restores it
 * in a finally block, so later tests see the original value.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnono.TestSupport;
import com.ixnono.custom.CustomDialog;
import com.ixnono.entity.LoginInfo;
import com.ixnono.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Application context used both to sign in through TestSupport and to read back stored login
     * values after logout.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Settings as the side menu opens it, with nowLogin = MainFragment.account. */
    private SettingActivity open(String nowLogin) {
        Intent intent = new Intent(ctx, SettingActivity.class);
        intent.putExtra("nowLogin", nowLogin);
        // setup() runs the activity through create, start and resume, so its layout exists before
        // findViewById is called.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void offersPasswordAndLogoutOnlyToTheSignedInAccountAndOpensAbout() {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        SettingActivity a = open("zhangsan");
        assertEquals(View.VISIBLE, a.findViewById(R.id.modpwd).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.exitLayout).getVisibility());
        a.findViewById(R.id.modpwd).performClick();
        assertEquals(ModPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Neither a null account nor a name that merely contains the signed-in one counts as the
        // current user, so the password and logout rows must be GONE; the match is exact, not a
        // substring test.
        for (String other : new String[] {null, "xzhangsan"}) {
            SettingActivity b = open(other);
            assertEquals(View.GONE, b.findViewById(R.id.modpwd).getVisibility());
            assertEquals(View.GONE, b.findViewById(R.id.exitLayout).getVisibility());
        }
        // The ModPwd intent was already taken off a's started-activity queue, so the next one read
        // here is the About intent.
        a.findViewById(R.id.aboutLayout).performClick();
        Intent about = shadowOf(a).getNextStartedActivity();
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.top_title)).getText().toString());
        page.findViewById(R.id.left_btn1).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void checksForAnUpdateByHand() {
        SettingActivity a = open(null);
        TestSupport.server();
        a.findViewById(R.id.checkapk).performClick();
        // With the stored appVersion unchanged, the check reports that the app is up to date.
        TestSupport.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject version = TestSupport.server().store.doc("version").getAsJsonObject();
        String current = version.get("appVersion").getAsString();
        // Setting the server's appVersion to "2" makes the next check find a newer version and
        // show the upgrade dialog instead of the toast.
        version.addProperty("appVersion", "2");
        try {
            a.findViewById(R.id.checkapk).performClick();
            // The dialog appears asynchronously; requiring apk_title tells the upgrade dialog
            // apart from any other dialog shown earlier.
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.apk_title) != null);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("升级提示", ((TextView) d.findViewById(R.id.apk_title)).getText().toString());
            d.findViewById(R.id.apk_negativeButton).performClick();
            assertTrue(!d.isShowing());
        } finally {
            // Restores the shared store so tests that run later get the up-to-date reply again.
            version.addProperty("appVersion", current);
        }
    }

    @Test
    public void logsOutAfterConfirmation() {
        TestSupport.signIn(ctx, "zhangsan", "123456");
        // MainFragment.account is static; it is set here so the test can check that logout clears
        // it.
        MainFragment.account = "zhangsan";
        SettingActivity a = open("zhangsan");
        a.findViewById(R.id.exitLayout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CustomDialog);
        d.findViewById(R.id.custom_positiveButton).performClick();
        TestSupport.waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logout marks the stored state as "isOut" and blanks the saved password.
        assertEquals("isOut", LoginInfo.getLOGINSTATE(ctx));
        assertEquals("", LoginInfo.getPASSWORD(ctx));
        assertNull(MainFragment.account);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), home.getComponent().getClassName());
        // The menu intent carries a "nowLogin1" extra whose value equals its key.
        assertEquals("nowLogin1", home.getStringExtra("nowLogin1"));
        assertTrue(a.isFinishing());
    }
}
