/*
 * Covers the 我的资料 profile editor. It loads the signed-in user's fields and derives birth date and
 * sex from an 18-character ID number. Email, ID and phone are validated locally. A confirmed save
 * updates both local user info and the test server's store, an archived user gets locked fields,
 * and a head image is uploaded by pick then crop. save() resets the toast shadow and returns the
 * toast raised during the click, or null if there is none.
 */
package com.ixnono.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.custom.CustomDialog;
import com.ixnono.entity.UserInfoFactory;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterDetailActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** 我的资料 as the side menu opens it (nowLogin = MainFragment.account). */
    private RegisterDetailActivity open(String nowLogin) {
        Intent intent = new Intent(ctx, RegisterDetailActivity.class);
        intent.putExtra("nowLogin", nowLogin);
        return Robolectric.buildActivity(RegisterDetailActivity.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String save(RegisterDetailActivity a) {
        ShadowToast.reset();
        a.findViewById(R.id.register_mod_ok).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savesTheProfileAfterConfirmationAndLocksArchivedUsers() throws Exception {
        TestSupport.signIn(ctx, "lisi", "123456");
        RegisterDetailActivity a = open("lisi");
        assertEquals("13800000002", ((EditText) a.findViewById(R.id.phonenum)).getText().toString());
        type(a, R.id.realnameet, "李四");
        type(a, R.id.identify, "510104199003150023");
        // Typing the ID fills the birth date from characters 7 to 14 (19900315 becomes
        // 1990-03-15). It fills the sex from the seventeenth character, where an even digit such
        // as 2 means female.
        assertEquals("1990-03-15", ((TextView) a.findViewById(R.id.choosedate)).getText().toString());
        assertTrue(((RadioButton) a.findViewById(R.id.female)).isChecked());
        // This first press only opens a confirmation dialog; the profile is sent after its
        // positive button is pressed.
        save(a);
        CustomDialog confirm = (CustomDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.custom_positiveButton).performClick();
        TestSupport.waitFor(() -> "保存信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("510104199003150023", UserInfoFactory.getLocalUserInfo(ctx).getIdCard());
        // The server store keeps the sex as text.
        assertEquals("女", TestSupport.server().store.user("lisi").get("sex").getAsString());
        // A second save with nothing changed is refused locally.
        assertEquals("您未作任何修改", save(a));

        TestSupport.signIn(ctx, "zhangsan", "123456");
        RegisterDetailActivity z = open("zhangsan");
        // zhangsan has an archived record, so name and ID cannot be edited and the birth date
        // comes from that record.
        assertFalse(z.findViewById(R.id.identify).isEnabled());
        assertFalse(z.findViewById(R.id.realnameet).isEnabled());
        assertEquals("1980-05-12", ((TextView) z.findViewById(R.id.choosedate)).getText().toString());
    }

    @Test
    public void idCardFillsBirthDateAndSexAndBadInputIsRefused() {
        TestSupport.signIn(ctx, "lisi", "123456");
        RegisterDetailActivity a = open("lisi");
        type(a, R.id.identify, "510104198511220016");
        assertEquals("1985-11-22", ((TextView) a.findViewById(R.id.choosedate)).getText().toString());
        // Here the seventeenth character is 1, which is odd, so male is checked.
        assertTrue(((RadioButton) a.findViewById(R.id.male)).isChecked());
        // Seventeen characters is too short, so the birth date keeps its previous value.
        type(a, R.id.identify, "51010419851122001");
        assertEquals("1985-11-22", ((TextView) a.findViewById(R.id.choosedate)).getText().toString());
        // Letters inside the date part are also ignored.
        type(a, R.id.identify, "5101041985AB220016");
        assertEquals("1985-11-22", ((TextView) a.findViewById(R.id.choosedate)).getText().toString());
        type(a, R.id.identify, "");
        type(a, R.id.email, "lisi@");
        assertEquals("请输入正确的邮箱地址", save(a));
        type(a, R.id.email, "lisi@example.com");
        // Differs from the accepted number only in the last character, the check digit, and is
        // refused on save.
        type(a, R.id.identify, "510104198511220017");
        type(a, R.id.realnameet, "李四");
        assertEquals("请输入正确的身份证号码", save(a));
        type(a, R.id.identify, "");
        // Ten digits starting with 2 are refused as a mobile number.
        type(a, R.id.phonenum, "2380000000");
        assertEquals("请输入正确的手机号码", save(a));
        // With a null nowLogin extra, saving is refused as signed out.
        assertEquals("您未登录，请先登录", save(open(null)));
    }

    @Test
    public void uploadsACroppedHeadImageThatCanBeReadBack() throws Exception {
        TestSupport.signIn(ctx, "lisi", "123456");
        RegisterDetailActivity a = open("lisi");
        a.findViewById(R.id.chooseimg).performClick();
        // Confirming the choice dialog starts the gallery picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_positiveButton).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A content Uri returned from the picker makes the screen start a crop request for a
        // result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A solid 250 by 250 bitmap is returned as the crop's data extra.
        Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // A cropped image reveals the upload button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.upimg).getVisibility());
        a.findViewById(R.id.upimg).performClick();
        TestSupport.waitFor(() -> "保存头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = UserInfoFactory.getLocalUserInfo(ctx).getHeadImg();
        // The URL saved locally must match the one stored for the user on the server.
        assertEquals(url, TestSupport.server().store.user("lisi").get("headImg").getAsString());
        // Downloads the uploaded image. It must be non-empty and at most 30 KiB, and its second
        // byte must be 0xD8, which after 0xFF marks a JPEG start of image.
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = in.readAllBytes();
            assertTrue(head.length > 0 && head.length <= 30 * 1024);
            assertEquals(0xd8, head[1] & 0xff);
        }
    }
}
