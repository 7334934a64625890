/*
 * Sends form-encoded POST requests to the health server through xUtils HttpUtils and signs in when
 * the server reports that the user is not logged in. sendRequest and sendPlainRequest add the
 * stored token as the first body parameter. With sendPlainRequest, ReLoginCallback reacts to
 * error-032 by calling login. login's LoginCallback then stores the new token and resends the
 * original url and params through sendRequest. The token lives in LoginInfo and is shared by all
 * calls, and each request is given a 5-second timeout.
 */
package com.ixnono.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供http请求服务。
 *
 */
public class HttpHelper {
	public static String lastResult=null;
	static String baiduId = "";
	/**
	 * Shared Gson instance, also used by ReLoginCallback to parse replies.
	 */
	static Gson gson = new Gson();
	/**
	 * url and params describe the request to resend after login, not the login call itself; they
	 * travel along inside LoginCallback.
	 */
	public static void login(final ResultListener<String> listener,
			final String url, final List<NameValuePair> params) {
		HttpUtils utils = new HttpUtils();		
        LoginCallback httpLoginListener = new LoginCallback(listener, url, params);
        Log.e("PhrCallBack", "httpLogin");
        // The stored ids and credentials are read through the listener's Context, so a listener is
        // required here.
        String baiduId = UserUtils.getUserId(listener.getContext());
        String channelId = UserUtils.getChannelId(listener.getContext());
		String account = LoginInfo.getACCOUNT(listener.getContext());
		String passWord = LoginInfo.getPASSWORD(listener.getContext());
		// Without stored credentials no network call is made. Instead, the listener receives a
		// built error-032 reply through onSuccess, which parseErrorMessage turns into the
		// please-log-in message.
		if ((account == null || passWord == null || account.equals("") || passWord.equals(""))&&listener!=null) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("stateCode", "error-032");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			listener.onSuccess(new ResponseInfo(null, jsonObject.toString(),
					false));
			return;
		}
        Log.e("badiduIdServer", baiduId);
        Log.e("chanelIdServer", channelId);
        List<NameValuePair> loginParams = new ArrayList<NameValuePair>();
        // Login sends an empty token. The password is RSA-encrypted with a random prefix, so the
        // same password gives different ciphertext each time.
        loginParams.add(new BasicNameValuePair("token", ""));
        loginParams.add(new BasicNameValuePair("user", account));
        loginParams.add(new BasicNameValuePair("password", RsaUtils.encrypt(passWord)));
        loginParams.add(new BasicNameValuePair("baiduId", baiduId));
        loginParams.add(new BasicNameValuePair("channelId", channelId));
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        requestParams.addBodyParameter(loginParams);
        String str = "http://phr.example:7001/HealthServer/login.do";
        Log.e("str", str);
        utils.configTimeout(5000);
        utils.send(HttpMethod.POST, str, requestParams, httpLoginListener);
	}

	/**
	 * needLogin is handed to PhrCallBack. LoginCallback calls this method with false when it
	 * resends after login.
	 */
	public static void sendRequest(final ResultListener<String> listener, final String url,
			final List<NameValuePair> params, final boolean needLogin) {
		HttpUtils utils = new HttpUtils();
		PhrCallBack httpCalllBackListener = new PhrCallBack(listener, needLogin, url, params);
		List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
		// A missing token is sent as an empty string, so the token parameter is always present and
		// comes before the caller's params.
		String token = LoginInfo.getTOKEN();
		if (token == null) {
			token = "";
		}
		httpParams.add(new BasicNameValuePair("token", token));
		if (params != null) {
			httpParams.addAll(params);
		}
		RequestParams requestParams = new RequestParams();
        // If interceptRequest returns true, the listener has filled requestParams itself, and
        // neither the header nor the token and params are added.
        if(!listener.interceptRequest(requestParams)) {
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            requestParams.addBodyParameter(httpParams);
        }
        // url is a path relative to the server's HealthServer root.
        String str = "http://phr.example:7001/HealthServer/" + url;
        Log.e("str", str);
        utils.configTimeout(5000);
        utils.send(HttpMethod.POST, str, requestParams, httpCalllBackListener);
	}

	/**
	 * True only when an active network exists and is in the CONNECTED state; a connecting or
	 * absent network gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取网络服务
		if (connectivity == null) {
			result = false;
		} else { // 获取网络信息
			NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
			if (networkinfo == null) {
				result = false;
			} else {
				if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
					result = true;
				}
			}
		}
		return result;
	}
/**
 * Builds the request the same way as sendRequest. The difference is that the ReLoginCallback reply
 * handler logs in and resends when the server answers error-032.
 */
@SuppressWarnings("unchecked")
public static void sendPlainRequest(final ResultListener<String> listener, final String url,
		final List<NameValuePair> params) {
	HttpUtils utils = new HttpUtils();
	ReLoginCallback httpCalllBackListener = new ReLoginCallback(listener, url, params);
	List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
	String token = LoginInfo.getTOKEN();
	if (token == null) {
		token = "";
	}
	httpParams.add(new BasicNameValuePair("token", token));
	if (params != null) {
		httpParams.addAll(params);
	}
	RequestParams requestParams = new RequestParams();
	if(!listener.interceptRequest(requestParams)) {
		requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		requestParams.addBodyParameter(httpParams);
	}
	String str = "http://phr.example:7001/HealthServer/" + url;
	Log.e("str", str);
	utils.configTimeout(5000);
	utils.send(HttpMethod.POST, str, requestParams, httpCalllBackListener);
}

}
