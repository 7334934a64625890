/*
 * Checks the server for a newer app version and, when one exists, shows an upgrade dialog from
 * this bound service. checkVersion sends the "version.do" request with a VersionCheckCallback.
 * That callback's onSuccess runs the parse methods here on the raw response text and then calls
 * showUpdateDialog. The dialog is kept in the dialog field, which UpdateConfirmListener and
 * UpdateCancelListener read to dismiss it. A forceUpdate value of 1 makes the dialog
 * non-cancelable and makes either button end the process.
 */
package com.ixnono.downloadApk;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;

import com.ixnono.custom.CommonUtils;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class IfApkNewService extends Service {

	
	private ResultListener<String> versionCallback; 
	/**
	 * Set by showUpdateDialog and read by both button listeners to dismiss it; it stays null until
	 * the first dialog is built and is replaced on each later call.
	 */
	Dialog dialog;
	
	/**
	 * One binder per service instance; onBind hands this same object to every client.
	 */
	private ServiceBinder	binder		= new ServiceBinder(this);
	
	public IfApkNewService() {
    }
	
	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}


	/**
	 * 显示升级提示信息
	 * 
	 * @param forceUpdate 为 1 时强制升级
	 * @param url 下载地址
	 * @param name2 版本说明
	 */
	final void showUpdateDialog(int forceUpdate, String url, String name2) {
		String name = new String();
		String content = new String();
		// Only 1 selects the forced wording; any other value, including the 0 that
		// parseForceUpdate returns for bad JSON, gets the optional wording.
		if (forceUpdate == 1) {
			name = CommonUtils
					.toHalfWidth("有新版本可用，您的当前版本将不能继续使用。是否现在升级?");
		} else {
			name = CommonUtils.toHalfWidth("有新版本可用，是否现在升级？");
		}

		com.ixnono.custom.ApkNewDialog.Builder builder = new com.ixnono.custom.ApkNewDialog.Builder(
				this);
		builder.setTitle("升级提示");
		builder.setContent(name2);
		builder.setAlarm(name);
		builder.setPositiveButton("是", new UpdateConfirmListener(this, url, forceUpdate))
				.setNegativeButton("否", new UpdateCancelListener(this, forceUpdate));

		this.dialog = builder.create();
		// A forced dialog cannot be closed with the back key, so the user must press a button, and
		// in that case both buttons exit the process.
		if (forceUpdate == 1) {
			this.dialog.setCancelable(false);
		} else {
			this.dialog.setCancelable(true);
		}

		// A service has no activity window to attach to, so the dialog is raised as a system alert
		// window, which needs the system-alert-window permission.
		this.dialog.getWindow().setType(
				(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));

		this.dialog.show();
	}

	/**
	 * Expects the response's "version" member to hold a nested JSON object, read as a string and
	 * parsed again, e.g. {"version":{"appVersion":"1.3"}} gives "1.3". Returns an empty string
	 * when the outer text is not JSON or has no "version".
	 */
	public String parseAppVersion(String json) {
		String str = new String();
		try {
			JSONObject dataInfo = new JSONObject(json);

			str = dataInfo.getString("version");
			dataInfo = new JSONObject(str);
			str = dataInfo.getString("appVersion");
			Log.e("rEs", str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return str;
	}

	public void checkVersion() {
		 List<NameValuePair> params = new ArrayList<NameValuePair>();
	          
	        // The callback is kept in a field; the reply from "version.do" is delivered to it
	        // rather than returned here.
	        this.versionCallback = new VersionCheckCallback(this);
	          
	     

	        HttpHelper.sendPlainRequest(this.versionCallback, "version.do", null);
	}
	
	
	/**
	 * Same nesting as parseAppVersion; returns 0 when any level is missing or invalid, so the
	 * dialog then treats the update as optional.
	 */
	public int parseForceUpdate(String json) {
		int isUpdate = 0;
		try {
			JSONObject dataInfo = new JSONObject(json);

			String str = dataInfo.getString("version");
			dataInfo = new JSONObject(str);
			isUpdate = dataInfo.getInt("isUpdate");
			Log.e("forceUp", isUpdate + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return isUpdate;
	}
	
	
	/**
	 * Same nesting; returns an empty string on failure, which UpdateConfirmListener would then try
	 * to open as a URI.
	 */
	public String parseAppUrl(String json) {
		String appUrl = new String();
		try {
			JSONObject dataInfo = new JSONObject(json);

			String str = dataInfo.getString("version");
			dataInfo = new JSONObject(str);
			appUrl = dataInfo.getString("appUrl");
			Log.e("rEs", appUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return appUrl;
	}
	
	/**
	 * Same nesting; the result becomes the dialog's content text and is empty on failure.
	 */
	public String parseAppDesc(String json) {
		String appDesc = new String();
		try {
			JSONObject dataInfo = new JSONObject(json);

			String str = dataInfo.getString("version");
			dataInfo = new JSONObject(str);
			appDesc = dataInfo.getString("appDesc");
			Log.e("rEs", appDesc);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return appDesc;
	}

}
