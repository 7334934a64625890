/*
 * Signs a user in through TestSupport, then sends version.do with HttpHelper.sendPlainRequest and
 * checks two things afterwards: the reply is a success, and the stored login state is still
 * isLogin.
 */
package com.ixnono.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixnono.TestSupport;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfo;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    @Test
    public void signsInAgainstTheStandInAndCarriesTheToken() {
        Context ctx = RuntimeEnvironment.getApplication();
        UserInfo user = TestSupport.signIn(ctx, "zhangsan", "123456");
        assertEquals("张三", user.getName());
        // A one-element array lets the anonymous listener hand its result out through a final
        // local. The reply comes only through the onSuccess callback, so waitFor below holds the
        // test until the slot is filled.
        final String[] reply = new String[1];
        HttpHelper.sendPlainRequest(new ResultListener<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                reply[0] = info.result;
            }

            @Override
            public Context getContext() {
                return ctx;
            }
        }, "version.do", null);
        TestSupport.waitFor(() -> reply[0] != null);
        assertEquals(true, ApiResponses.isSuccess(reply[0]));
        assertEquals("isLogin", LoginInfo.getLOGINSTATE(ctx));
    }
}
