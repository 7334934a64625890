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

    /**
     * Starts MenuActivity as the app's start path does. The host's part: as the system would,
     * it connects IfApkNewService to whoever binds it.
     */
    public static com.ixnono.activity.MenuActivity startMenu(android.content.Intent intent) {
        server();
        // The home tab pulses for ever. With Robolectric's choreographer paused, a frame comes only
        // as the looper's clock moves (waitFor moves it), not at once after each frame.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent bind = new android.content.Intent(app, com.ixnono.downloadApk.IfApkNewService.class);
        com.ixnono.downloadApk.IfApkNewService service =
                org.robolectric.Robolectric.buildService(com.ixnono.downloadApk.IfApkNewService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        com.ixnono.activity.MenuActivity menu =
                org.robolectric.Robolectric.buildActivity(com.ixnono.activity.MenuActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return menu;
    }

    /** The shown view whose text is exactly this, or null. */
    public static android.view.View findText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Forgets what the app keeps in static fields (they outlive a Robolectric test, unlike a
     * process): the cached login values, the push ids, the main screen's account.
     */
    public static void resetAppState() {
        try {
            for (Class<?> c : new Class<?>[] {LoginInfo.class, com.ixnono.entity.UserUtils.class}) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                        f.setAccessible(true);
                        f.set(null, "");
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        com.ixnono.activity.StartMainActivity.cachedMessage = null;
        com.ixnono.fragment.MainFragment.account = null;
    }

    /** Runs the main looper until the condition holds (replies arrive from worker threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (org.robolectric.shadows.ShadowChoreographer.isPaused()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            sleep(10);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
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
