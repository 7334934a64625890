/*
 * Exercises the vaccination-record lookup. The login screen loads a captcha image, takes a
 * barcode, a birth date and the captcha, and on success starts a record screen with four tabs.
 * Each test points the vaccine.server property at a local port and starts the shared test server
 * before any activity is built. The helpers run one flow in order. login() waits for the captcha,
 * and submit() fills the form through the real date picker. code() derives the accepted captcha
 * from the session id, and record() builds the record screen from the login screen's outgoing
 * Intent.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnono.TestSupport;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.VaccineApi;

@RunWith(RobolectricTestRunner.class)
public class ImmuneTest {
    @Before
    public void vaccineServerHere() {
        // Set before any activity is built, so the activity's requests go to the local port.
        System.setProperty("vaccine.server", "http://127.0.0.1:7001");
        TestSupport.server();
    }

    /** Opens the login screen as ChangeAreaFragment does and waits for the captcha. */
    private ImmuneLoginActivity login() {
        ImmuneLoginActivity a = Robolectric.buildActivity(ImmuneLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImmuneLoginActivity.class)).setup().get();
        // Waiting for the drawable ensures the captcha request has finished before the form is
        // used.
        TestSupport.waitFor(() -> a.codeImage.getDrawable() != null);
        return a;
    }

    /** Fills the form (birth date through the picker) and presses 确定. */
    private void submit(ImmuneLoginActivity a, String cardNo, int y, int m, int d, String code) {
        a.cardNoEdit.setText(cardNo);
        // A year of 0 or less skips the picker and leaves the birth date empty, which the
        // validation test relies on.
        if (y > 0) {
            // The click opens the DatePickerDialog held in a.dialog. DatePicker months are
            // zero-based, so March is passed as 2.
            a.birthdayText.performClick();
            ((DatePickerDialog) a.dialog).updateDate(y, m - 1, d);
            ((DatePickerDialog) a.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the positive button's callback, which writes the chosen date into the
            // form before 确定 is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((TextView) a.findViewById(R.id.myEdit)).setText(code);
        a.findViewById(R.id.button1).performClick();
    }

    private String code(ImmuneLoginActivity a) {
        // Only the text after the first '=' is passed, so "k=v" gives "v". If there is no '=',
        // indexOf returns -1 and the whole id is used.
        return VaccineApi.codeFor(a.sessionId.substring(a.sessionId.indexOf('=') + 1));
    }

    private ImmuneModActivity record(ImmuneLoginActivity a) {
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity can take it
        // next and its extras build the record screen.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ImmuneModActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    private String row(ImmuneModActivity m, int list, int pos) {
        ListView lv = (ListView) m.findViewById(list);
        // Inflates the row at pos through the adapter, so the text can be read without the
        // ListView having laid out its children.
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(R.id.textview1)).getText().toString();
    }

    @Test
    public void captchaLoginShowsTheRecordInFourTabs() {
        ImmuneLoginActivity a = login();
        submit(a, "510100250315001", 2025, 3, 15, code(a));
        ImmuneModActivity m = record(a);
        assertEquals("王小明", ((TextView) m.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("关系-母子", ((TextView) m.findViewById(R.id.titlecontacts)).getText().toString());

        m.findViewById(R.id.immuneget_tv).performClick();
        ListView got = (ListView) m.findViewById(R.id.step_exlist);
        assertEquals(5 + 2, got.getAdapter().getCount());
        assertEquals("乙肝疫苗", ((TextView) got.getAdapter().getView(1, null, got).findViewById(R.id.textView1)).getText());

        m.findViewById(R.id.caution_tv).performClick();
        assertTrue(((TextView) m.findViewById(R.id.immnuecation_tv)).getText().toString().startsWith("1、接种后在接种点留观30分钟。\n2、"));

        m.findViewById(R.id.immunealarm_tv).performClick();
        // Idles before reading the lists so that any work posted by the tab switch has run.
        shadowOf(Looper.getMainLooper()).idle();
        ListView book = (ListView) m.findViewById(R.id.book_list), uninoc = (ListView) m.findViewById(R.id.uninoc_list);
        assertEquals(8 + 2, book.getAdapter().getCount() + uninoc.getAdapter().getCount());
        String booked = row(m, R.id.book_list, 0), missed = row(m, R.id.uninoc_list, 0);
        // substring skips exactly the prefix, 2 characters for 请于 and 3 for 您未于. LocalDate.parse
        // then fails if anything other than an ISO date follows.
        assertTrue(booked.startsWith("请于") && !LocalDate.parse(booked.substring(2)).isBefore(LocalDate.now()));
        assertTrue(missed.startsWith("您未于") && LocalDate.parse(missed.substring(3)).isBefore(LocalDate.now()));

        // 条形码记入历史，下次登录时下拉提示
        ImmuneLoginActivity again = login();
        // The new login screen's autocomplete adapter lists the barcode used above as its first
        // entry.
        assertEquals("510100250315001", again.cardNoEdit.getAdapter().getItem(0));
        again.cardNoEdit.requestFocus();
        // Focus alone, without typing, must open the drop-down.
        assertTrue(again.cardNoEdit.isPopupShowing());
    }

    @Test
    public void theRecordTabsAreRebuiltAfterARotation() {
        ImmuneLoginActivity a = login();
        submit(a, "510100250315001", 2025, 3, 15, code(a));
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ActivityController<ImmuneModActivity> c = Robolectric.buildActivity(ImmuneModActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        // recreate() destroys and rebuilds the activity as a configuration change does. c.get()
        // then returns the new instance, which must still show all seven rows.
        c.recreate();
        c.get().findViewById(R.id.immuneget_tv).performClick();
        ListView got = (ListView) c.get().findViewById(R.id.step_exlist);
        assertEquals(5 + 2, got.getAdapter().getCount());
    }

    @Test
    public void wrongCaptchaOrUnknownChildIsRefusedAndAnEmptyRecordSaysSo() {
        ImmuneLoginActivity a = login();
        String first = a.sessionId;
        a.findViewById(R.id.changeButton).performClick();
        // Pressing change fetches a new captcha. The wait compares session ids, so code(a) below
        // belongs to the new session.
        TestSupport.waitFor(() -> !a.sessionId.equals(first));
        String right = code(a);
        // Sends a code that surely differs from the right one: if "0000" is right, "1111" is sent.
        submit(a, "510100240820002", 2024, 8, 20, right.equals("0000") ? "1111" : "0000");
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The captcha is right but the birth date is one day off, so the lookup finds nothing.
        submit(a, "510100240820002", 2024, 8, 21, right);
        TestSupport.waitFor(() -> "未查询到接种信息".equals(ShadowToast.getTextOfLatestToast()));
        // With the matching birth date, this barcode opens a record that has no entries.
        submit(a, "510100240820002", 2024, 8, 20, right);
        ImmuneModActivity m = record(a);
        assertEquals(View.GONE, m.findViewById(R.id.indentify_tv).getVisibility());
        // The expected text ends with a space.
        assertEquals("没有数据 ", ((TextView) m.findViewById(R.id.immnuecation_tv)).getText().toString());
        m.findViewById(R.id.immunealarm_tv).performClick();
        // With no entries, both reminder lists show their empty-state labels.
        assertEquals(View.VISIBLE, m.findViewById(R.id.book_tv).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.uninoc_tv).getVisibility());
    }

    @Test
    public void eachEmptyFieldHasItsToast() {
        ImmuneLoginActivity a = login();
        // Each call fills one more field than the previous one, so each toast names the next
        // missing field in form order.
        submit(a, "", 0, 0, 0, "1234");
        assertEquals("请输入条形码", ShadowToast.getTextOfLatestToast());
        submit(a, "510100250315001", 0, 0, 0, "1234");
        assertEquals("出生日期不能为空", ShadowToast.getTextOfLatestToast());
        submit(a, "510100250315001", 2025, 3, 15, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No refused submission may start the record screen.
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
    }
}
