/*
 * Tests account registration. The phone field is prefilled from the SIM number, and each field is
 * validated locally with the message shown in the toasttv label. A new account is created on the
 * test server and signed in, and a dialog then offers the profile editor or the menu. open()
 * grants READ_PHONE_STATE and sets the line number before the activity is built. register() clears
 * toasttv before clicking and returns only messages set during the click. registerAndWait() waits
 * for text that arrives from the server.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.custom.CustomDialog;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterPageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private RegisterPageActivity open(String simNumber) {
        // Without this permission the screen could not read the line number used for the prefill.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(simNumber);
        TestSupport.server();
        return Robolectric.buildActivity(RegisterPageActivity.class, new Intent(app, RegisterPageActivity.class))
                .setup().get();
    }

    /** Fills the form, presses 注册 and returns what toasttv then says. */
    private static String register(RegisterPageActivity a, String account, String pwd, String confirm, String phone) {
        ((EditText) a.findViewById(R.id.account)).setText(account);
        ((EditText) a.findViewById(R.id.user_code)).setText(pwd);
        ((EditText) a.findViewById(R.id.checking_user_code)).setText(confirm);
        ((EditText) a.findViewById(R.id.phone_number)).setText(phone);
        TextView toast = (TextView) a.findViewById(R.id.toasttv);
        // Cleared so that a message from an earlier press is not mistaken for this press's result.
        toast.setText("");
        a.findViewById(R.id.to_register).performClick();
        return toast.getText().toString();
    }

    @Test
    public void registersSignsInAndOffersToCompleteTheProfile() throws Exception {
        RegisterPageActivity a = open("+8613912345678");
        TestSupport.waitFor(() -> ((EditText) a.findViewById(R.id.phone_number)).length() > 0);
        // The +86 country prefix is stripped: +8613912345678 becomes 13912345678.
        assertEquals("13912345678", ((EditText) a.findViewById(R.id.phone_number)).getText().toString());
        register(a, "wangwu", "abc123", "abc123", "13912345678");
        // Success is seen as the CustomDialog appearing after the server reply.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("isLogin", LoginInfo.getLOGINSTATE(app));
        assertEquals(AccountPwdProgress.md5Sign("abc123"), LoginInfo.getPASSWORD(app));
        // MainFragment.account is static, so the registered account is visible to the rest of the
        // process.
        assertEquals("wangwu", MainFragment.account);
        assertEquals("13912345678", UserInfoFactory.getLocalUserInfo(app).getPhoneNumber());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_positiveButton).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterDetailActivity.class.getName(), next.getComponent().getClassName());
        // The positive choice opens the profile editor, with the new account as nowLogin and a
        // modinfo marker.
        assertEquals("wangwu", next.getStringExtra("nowLogin"));
        assertEquals("modinfo", next.getStringExtra("modinfo"));
        // Signing in with the new credentials checks that the server stored the password.
        TestSupport.signIn(app, "wangwu", "abc123");

        RegisterPageActivity b = open("");
        // Registering the same account again is refused by the server.
        assertEquals("帐号已经存在，请重新填写", registerAndWait(b, "wangwu", "abc123", "13912345678"));
        // Resets the dialog shadow so the wait below sees only a dialog from the next
        // registration.
        ShadowDialog.reset();
        register(b, "zhaoliu", "abc123", "abc123", "13912345679");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // The negative choice skips the profile and opens the menu.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_negtiveButton).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksEveryFieldBeforeSending() {
        // A five-digit line number is not used, as the empty phone field below shows.
        RegisterPageActivity a = open("12345");
        TestSupport.waitFor(() -> true);
        assertEquals("", ((EditText) a.findViewById(R.id.phone_number)).getText().toString());
        // Each row is account, password, confirmation, phone and expected message. Each row breaks
        // one rule while every earlier field is valid.
        String[][] cases = {
            {"", "abc123", "abc123", "13912345678", "账号不能为空"},
            {"ab", "abc123", "abc123", "13912345678", "账户只能由3-18位字母或数字组成"},
            {"abc", "", "abc123", "13912345678", "密码不能为空"},
            {"abc", "abc12", "abc12", "13912345678", "密码最短为6位"},
            {"abc", "abc-123", "abc-123", "13912345678", "密码只能由6-18位字母或数字组成"},
            {"abc", "abc123", "", "13912345678", "密码不能为空"},
            {"abc", "abc123", "abc124", "13912345678", "两次输入密码不一致"},
            {"abc", "abc123", "abc123", "", "电话号码不能为空"},
            {"abc", "abc123", "abc123", "1391234567", "请输入正确的手机号码"},
        };
        for (String[] c : cases) {
            assertEquals(c[4], register(a, c[0], c[1], c[2], c[3]));
        }
        // A digit-first account passes the local checks and is refused by the server, so this case
        // waits for the reply.
        assertEquals("账户、密码只能包含数字或字母,且字母开头", registerAndWait(a, "9abc", "abc123", "13912345678"));
    }

    private static String registerAndWait(RegisterPageActivity a, String account, String pwd, String phone) {
        register(a, account, pwd, pwd, phone);
        TextView toast = (TextView) a.findViewById(R.id.toasttv);
        // Waits until toasttv, cleared in register(), holds text again.
        TestSupport.waitFor(() -> toast.length() > 0);
        return toast.getText().toString();
    }
}
