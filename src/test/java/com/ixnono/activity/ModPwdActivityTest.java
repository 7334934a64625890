/*
 * Tests the change-password screen. Three fields are validated locally, and a valid request goes
 * to the test server. On success the stored password becomes the md5Sign of the new one and the
 * screen finishes. submit() resets the toast shadow before clicking, so it returns the toast from
 * this press. It waits for a toast only when a server reply is expected.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ixnono.TestSupport;
import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.entity.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModPwdActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private ModPwdActivity open() {
        return Robolectric.buildActivity(ModPwdActivity.class, new Intent(ctx, ModPwdActivity.class)).setup().get();
    }

    /** Types the three fields, presses 确认修改 and returns the toast it leads to. */
    private static String submit(ModPwdActivity a, String old, String nw, String confirm, boolean waitReply) {
        ((EditText) a.findViewById(R.id.old_code)).setText(old);
        ((EditText) a.findViewById(R.id.new_code)).setText(nw);
        ((EditText) a.findViewById(R.id.checking_new_code)).setText(confirm);
        // Without the reset, a toast from an earlier press would be returned when this press shows
        // none.
        ShadowToast.reset();
        a.findViewById(R.id.modpwd).performClick();
        if (waitReply) {
            // Server replies arrive asynchronously, while local validation toasts appear during
            // the click itself.
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changesThePasswordAndTheServerTakesOnlyTheNewOne() {
        TestSupport.signIn(ctx, "lisi", "123456");
        ModPwdActivity a = open();
        assertEquals("密码修改成功", submit(a, "123456", "abc1234", "abc1234", true));
        // Local login data keeps the md5Sign of the password, not the plain text.
        assertEquals(AccountPwdProgress.md5Sign("abc1234"), LoginInfo.getPASSWORD(ctx));
        assertTrue(a.isFinishing());
        // Signing in with the old password must now throw, so the server holds only the new one.
        assertThrows(IllegalStateException.class, () -> TestSupport.signIn(ctx, "lisi", "123456"));
        TestSupport.signIn(ctx, "lisi", "abc1234");
        // Changes the password back, so the lisi account again has its seeded password.
        assertEquals("密码修改成功", submit(open(), "abc1234", "123456", "123456", true));
    }

    @Test
    public void validatesBeforeSendingAndShowsTheServersRefusal() {
        TestSupport.signIn(ctx, "lisi", "123456");
        ModPwdActivity a = open();
        // Each of these cases breaks one local rule and is refused without a server round trip, so
        // none of them waits.
        assertEquals("密码不能为空", submit(a, "", "abc1234", "abc1234", false));
        assertEquals("密码最短为6位", submit(a, "123456", "abc12", "abc12", false));
        assertEquals("两次输入密码不一致", submit(a, "123456", "abc1234", "abc1235", false));
        assertEquals("密码由6-18位字母或数字组成", submit(a, "123456", "abc_1234", "abc_1234", false));
        assertEquals("前后密码一致", submit(a, "123456", "123456", "123456", false));
        // A wrong old password passes the local checks and is refused by the server, so this case
        // waits for the reply.
        assertEquals("密码错误", submit(a, "654321", "abc1234", "abc1234", true));
        // A refused change leaves the stored password untouched.
        assertEquals(AccountPwdProgress.md5Sign("123456"), LoginInfo.getPASSWORD(ctx));
    }
}
