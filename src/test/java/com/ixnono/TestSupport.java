package com.ixnono;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.ixnono.net.RsaUtils;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import standin.HealthServer;

/** The host's part in tests: the HealthServer stand-in, waiting on the main looper, signing in. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the HealthServer stand-in once and points the app's RSA key at it. */
    public static HealthServer server() {
        try {
            HealthServer s = HealthServer.shared();
            RsaUtils.PUBLIC_KEY = s.store.publicKey();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from worker threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Signs in through login.do as the app's login does, and stores what it stores: the token,
     * the login state, the account, the password's md5 and the UserInfo.
     */
    public static UserInfo signIn(final Context context, String account, String password) {
        server();
        String md5 = AccountPwdProgress.md5Sign(password);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user", account));
        params.add(new BasicNameValuePair("password", RsaUtils.encrypt(md5)));
        params.add(new BasicNameValuePair("baiduId", ""));
        params.add(new BasicNameValuePair("channelId", ""));
        final String[] reply = new String[1];
        HttpHelper.sendRequest(new ResultListener<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                reply[0] = info.result;
            }

            @Override
            public Context getContext() {
                return context;
            }
        }, "login.do", params, false);
        waitFor(() -> reply[0] != null);
        try {
            JSONObject o = new JSONObject(reply[0]);
            LoginInfo.setTOKEN(o.getString("token"));
            UserInfo user = new Gson().fromJson(o.getString("userInfo"), UserInfo.class);
            LoginInfo.setLOGINSTATE("isLogin", context);
            LoginInfo.setACCOUNT(account, context);
            LoginInfo.setPASSWORD(md5, context);
            LoginInfo.setLoginAccount(account, context);
            UserInfoFactory.setLocalUserInfo(context, user);
            return user;
        } catch (Exception e) {
            throw new IllegalStateException("login failed: " + reply[0], e);
        }
    }
}
