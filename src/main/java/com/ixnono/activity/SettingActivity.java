/*
 * Settings screen offering a version check, an about page, a password change and logout. onCreate
 * injects the annotated views and handlers with xUtils and registers this activity with MyApp. It
 * shows the account rows only when the nowLogin extra matches the locally stored account.
 * checkVersion and logout send requests whose replies go to callbacks given this activity. The
 * parse helpers read fields from the version reply, showUpgradeDialog presents an upgrade prompt,
 * onLogoutSuccess returns to MenuActivity, and onDestroy removes the activity from MyApp again.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixnono.custom.ApkNewDialog;
import com.ixnono.custom.CommonUtils;
import com.ixnono.custom.CustomDialog;
import com.ixnono.custom.MyApp;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.entity.UserUtils;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends Activity {
	/**
	 * These three fields are filled by ViewUtils.inject in onCreate and stay null before that
	 * call.
	 */
	@ViewInject(R.id.modpwd)
	RelativeLayout modPwdLayout;
	@ViewInject(R.id.view1)
	View dividerView;
	@ViewInject(R.id.exitLayout)
	RelativeLayout exitLayout;		
	private RelativeLayout aboutLayout;
	private ImageButton backButton;
	/* 网络访问 */
	private ResultListener<String> httpCallback;
	Dialog dialog;
	private ProgressDialog progressDialog = null;
	private String nowLogin;

	/**
	 * type 1 is a forced upgrade: the alarm says the current version can't keep being used, and
	 * the dialog can't be cancelled. Any other type gives an optional, cancellable prompt. Both
	 * button listeners receive type, and the positive one also receives url.
	 */
	final void showUpgradeDialog(final int type, final String url,
			final String desc) {
		String desc2 = new String();
		String alarm = new String();
		if (type == 1) {
			desc2 = desc;
			alarm = CommonUtils.toHalfWidth("有新版本可用，您的当前版本将不能继续使用。是否现在升级?");
		} else {
			desc2 = desc;
			alarm = CommonUtils.toHalfWidth("有新版本可用，是否现在升级？");
		}
		ApkNewDialog.Builder builder = new ApkNewDialog.Builder(this);
		builder.setTitle("升级提示");
		builder.setContent(desc2);
		builder.setAlarm(alarm);
		builder.setPositiveButton("是", new UpdateDownloadClickListener(this, url, type))
				.setNegativeButton("否", new DismissClickListener(this, type));

		dialog = builder.create();
		if (type == 1) {
			dialog.setCancelable(false);
		} else {
			dialog.setCancelable(true);
		}
		dialog.show();
	}
	/**
	 * Replaces any open dialog; message becomes the title, and back can't cancel the dialog.
	 */
	final void showProgress(String message){
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle(message);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	final void dismissProgress(){
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	/**
	 * The version member may be a nested object or a string holding JSON. getString yields its
	 * text either way, and that text is parsed again before appVersion is read. Any JSON error is
	 * logged and an empty string is returned.
	 */
	public String parseAppVersion(String result){
		String appVersion = new String();
		try {
			JSONObject object = new JSONObject(result);
			String version = object.getString("version");
			JSONObject object2 = new JSONObject(version);
			appVersion= object2.getString("appVersion");
			Log.e("rEs", appVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return appVersion;
		
	}
	public void logout(){
				// Sends the stored channel id, and the user id under the name baiduId, to
				// logout.do; LogoutCallback receives the reply.
				String userId = UserUtils.getUserId(SettingActivity.this);
				String channelId = UserUtils.getChannelId(SettingActivity.this);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("channelId", channelId));
				params.add(new BasicNameValuePair("baiduId", userId));
				httpCallback = new LogoutCallback(this);
				HttpHelper.sendPlainRequest(httpCallback,
						"logout.do", params);
			}
	/** 注销成功后回到主界面 */
	void onLogoutSuccess() {
		// Starts MenuActivity with the nowLogin1 extra, then finishes this screen so it leaves the
		// back stack.
		Intent intent= new Intent(SettingActivity.this,MenuActivity.class);
		intent.putExtra("nowLogin1", "nowLogin1");
		startActivity(intent);
		finish();
	}
	/**
	 * Uses the same two-level parse as parseAppVersion but reads isUpdate as an int, and returns 0
	 * when any step fails.
	 */
	public int parseIsUpdate(String result){
		int isUpdate=0;
		try {
			JSONObject object = new JSONObject(result);
			String version = object.getString("version");
			JSONObject object2 = new JSONObject(version);
			isUpdate= object2.getInt("isUpdate");
			Log.e("forceUp", isUpdate+"");
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return isUpdate;
		
		}
	public void checkVersion() {
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		httpCallback = new VersionCheckCallback(this);
		// Sends no form parameters, and VersionCheckCallback handles the reply.
		HttpHelper.sendPlainRequest(httpCallback, "version.do", null);

	}
	/**
	 * Reads appUrl with the same nested parse and returns an empty string on failure.
	 */
	public String parseAppUrl(String result){
			String appUrl = new String();
			try {
				JSONObject object = new JSONObject(result);
				String version = object.getString("version");
				JSONObject object2 = new JSONObject(version);
				appUrl= object2.getString("appUrl");
				Log.e("rEs", appUrl);
			} catch (JSONException e) {
				e.printStackTrace();
			}	
			return appUrl;
		}
	/**
	 * Logs the list size before adding this activity; removeFromActivityStack in onDestroy undoes
	 * the add.
	 */
	public void addToActivityStack() {
		MyApp myApp = (MyApp) getApplicationContext();
		Log.e("activitysize", myApp.getActivities().size()+"");
		myApp.addActivity(this);
	}
	@OnClick(R.id.checkapk)
	public void checkApk(View v){
		checkVersion();
	}
	/**
	 * Reads appDesc the same way and returns an empty string on failure.
	 */
	public String parseAppDesc(String result){
		String appDesc = new String();
		try {
			JSONObject object = new JSONObject(result);
			String version = object.getString("version");
			JSONObject object2 = new JSONObject(version);
			appDesc= object2.getString("appDesc");
			Log.e("rEs", appDesc);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return appDesc;
		}
	public void removeFromActivityStack() {
		MyApp myApp = (MyApp) getApplicationContext();
		myApp.removeActivity(this);
	}

	/**
	 * Delegates to exitApp on the MyApp application object.
	 */
	public void exitApp() {
		MyApp myApp = (MyApp) getApplicationContext();
		myApp.exitApp();
	}
	/**
	 * Bound to the exit row by ViewUtils.inject. The confirm and cancel listeners both receive
	 * this activity, and the dialog is kept in the dialog field.
	 */
	@OnClick(R.id.exitLayout)
	public void exitUser(View v){
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("注销退出");
		builder.setContent("注销并退出后将不保存用户信息,确认退出？");
		
		builder.setPositiveButton("确定", new LogoutConfirmListener(this))
		.setNegativeButton("取消", new LogoutDismissListener(this));
		dialog = builder.create();
		dialog.show();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		// Must follow setContentView so the injected ids resolve in this layout.
		ViewUtils.inject(this);
		addToActivityStack();
		aboutLayout = (RelativeLayout) findViewById(R.id.aboutLayout);
		backButton = (ImageButton) findViewById(R.id.left_btn1);
		nowLogin =   getIntent().getStringExtra("nowLogin");
		try {
			// The account rows show only when the extra is present, the local account is non-null
			// and the two are equal. Any exception is logged, and the rows keep their layout
			// visibility.
			if(nowLogin!=null&&UserInfoFactory.getLocalUserInfo(this).getAccount()!=null&&nowLogin.equals(UserInfoFactory.getLocalUserInfo(this).getAccount()))
			{
				modPwdLayout.setVisibility(View.VISIBLE);
				dividerView.setVisibility(View.VISIBLE);
				exitLayout.setVisibility(View.VISIBLE);

			}else
			{
				modPwdLayout.setVisibility(View.GONE);
				dividerView.setVisibility(View.GONE);
				exitLayout.setVisibility(View.GONE);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		aboutLayout.setOnClickListener(new AboutClickListener(this));
		backButton.setOnClickListener(new SettingBackListener(this));
		// modPwdLayout is injected, so this listener is set whether or not the row is visible.
		modPwdLayout.setOnClickListener(new ModPwdClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("destroy", "setting");
		removeFromActivityStack();
	}
}
