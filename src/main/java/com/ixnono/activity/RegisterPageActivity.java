/*
 * Registration screen: checkInput validates the account, password, confirmation and phone, and
 * fillUserInfo builds a UserInfo with an md5-signed password. submitRegister then posts it with
 * the user and channel ids to "regist.do", and RegisterCallback receives the result. parseUserInfo
 * reads a success response and saves the token, the local user and the login account. onCreate
 * binds the listeners, creates a Handler and starts a background thread running PhoneNumLoader.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.custom.CustomDialog;
import com.ixnono.custom.MyBroadcastSend;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.entity.UserUtils;
import com.ixnono.fragment.MainFragment;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.PhoneUtil;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegisterPageActivity extends Activity {
	
	@ViewInject(R.id.phone_number)
	EditText phoneNumberEdit;
	
	@ViewInject(R.id.to_register)
	Button registerButton;
	
	@ViewInject(R.id.account)
	EditText accountEdit;
	
	@ViewInject(R.id.user_code)
	EditText passwordEdit;
	
	@ViewInject(R.id.checking_user_code)
	EditText confirmPasswordEdit;
	
	/**
	 * Bound to the same view id as phoneNumberEdit; checkInput and fillUserInfo read the phone
	 * number through this field.
	 */
	@ViewInject(R.id.phone_number)
	EditText phoneNumberEditAlt;
	
	@ViewInject(R.id.left_btn1)
	ImageButton backButton;
	
	@ViewInject(R.id.toasttv)
	TextView toastTextView;
	
	Dialog dialog;
	
	private ResultListener<String> requestCallback;
	
	private UserInfo userInfo = new UserInfo();
	
	private ProgressDialog progressDialog = null;
	
	String message = "";
	
	Handler handler = null;
	
	/**
	 * The token is stored before the user JSON is parsed, so a response without "token" saves
	 * nothing else. On success the parsed account is copied to local storage, MainFragment.account
	 * and the saved login account.
	 */
	final UserInfo parseUserInfo(String userInfo) {
		UserInfo user = new UserInfo();
		try {
			JSONObject json = new JSONObject(userInfo);
			String temp = json.getString("userInfo");
			LoginInfo.setTOKEN(json.getString("token"));
			Gson gson = new Gson();
			user = gson.fromJson(temp, new TypeToken<UserInfo>(){}.getType());
			UserInfoFactory.setLocalUserInfo(this, user);
			MainFragment.account = user.getAccount();
			LoginInfo.setLoginAccount(user.getAccount(), this);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return user;
	}
	
	final void showProgress() {
		if(progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle("正在注册 ");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	final void dismissProgress() {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * Sets only the account, the md5Sign of the password and the phone number; the plain password
	 * is never put into userInfo.
	 */
	private void fillUserInfo() {
		userInfo.setAccount(accountEdit.getText().toString());
		userInfo.setPassWord(AccountPwdProgress.md5Sign(passwordEdit.getText().toString()));
		userInfo.setPhoneNumber(phoneNumberEditAlt.getText().toString());
	}
	
	/**
	 * Reads the device's line number from TelephonyManager, which can be null or empty when the
	 * SIM does not expose it.
	 */
	final String getPhoneNumber() {
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}
	
	/**
	 * The positive button goes on to GoToDetailListener and the negative one to GoToMenuListener;
	 * the dialog is kept in the shared field.
	 */
	final void showCompleteInfoDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("完善资料");
		builder.setMessage("是否完善个人资料？");
		builder.setPositiveButton("立即完善", new GoToDetailListener(this));
		builder.setNegativeButton("以后再说", new GoToMenuListener(this));
        dialog = builder.create();
        dialog.show();
	}
	
	public void setTopTitle(String topTitle) {
		TextView titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText(topTitle);
	}
	
	/**
	 * Rules run in order and only the first failure is reported, both as a toast and in
	 * toastTextView. For example, the password "abc12" fails the six-character check before the
	 * pattern check. The password is checked with the same isValidUsername rule as the account.
	 */
	public boolean checkInput() {
		boolean flag = false;
		if (accountEdit.getText().toString().equals("")) {
			Toast.makeText(this, "账号不能为空", 1000).show();
			toastTextView.setText("账号不能为空");
		} else if (!AccountPwdProgress.isValidUsername(accountEdit.getText().toString())) {
			Toast.makeText(this, "账户只能由3-18位字母或数字组成", 1000).show();
			toastTextView.setText("账户只能由3-18位字母或数字组成");
		} else if (passwordEdit.getText().toString().equals("")) {
			Toast.makeText(this, "密码不能为空", 1000).show();
			toastTextView.setText("密码不能为空");
		} else if (passwordEdit.getText().toString().length() < 6) {
			Toast.makeText(this, "密码最短为6位", 1000).show();
			toastTextView.setText("密码最短为6位");
		} else if (!AccountPwdProgress.isValidUsername(passwordEdit.getText().toString())) {
			Toast.makeText(this, "密码只能由6-18位字母或数字组成", 1000).show();
			toastTextView.setText("密码只能由6-18位字母或数字组成");
		} else if (confirmPasswordEdit.getText().toString().equals("")) {
			Toast.makeText(this, "密码不能为空", 1000).show();
			toastTextView.setText("密码不能为空");
		} else if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
			Toast.makeText(this, "两次输入密码不一致", 1000).show();
			toastTextView.setText("两次输入密码不一致");
		}else if(phoneNumberEditAlt.getText().toString().equals("")) {
			Toast.makeText(this, "电话号码不能为空", 1000).show();
			toastTextView.setText("电话号码不能为空");
		}else if(!PhoneUtil.isMobileNumber(phoneNumberEditAlt.getText().toString())) {
			Toast.makeText(this, "请输入正确的手机号码", 1000).show();
			toastTextView.setText("请输入正确的手机号码");
		}else {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Nothing is sent unless checkInput passes; userInfo is refilled from the views just before it
	 * is serialised into the "json" parameter.
	 */
	public void submitRegister() {
		if(checkInput()) {
			this.fillUserInfo();
			Gson gson = new Gson();
			String user = gson.toJson(userInfo);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String baiduId = UserUtils.getUserId(this);
			String channelId = UserUtils.getChannelId(this);
			params.add(new BasicNameValuePair("json", user));
			params.add(new BasicNameValuePair("channelId", channelId));
			params.add(new BasicNameValuePair("baiduId", baiduId));
			
			requestCallback = new RegisterCallback(this);
			HttpHelper.sendPlainRequest(requestCallback, "regist.do", params);
		}
	}
	
	public void bindListeners() {
		registerButton.setOnClickListener(new RegisterButtonListener(this));
		backButton.setOnClickListener(new RegisterBackListener(this));
	}
	
	/**
	 * Sends the user-info, register-success and change-user broadcasts, in that order.
	 */
	public void startBroadcastReceivers() {
		MyBroadcastSend.sendUserInfoBroadcast(this);
		MyBroadcastSend.sendRegisterSuccessBroadcast(this);
		MyBroadcastSend.sendChangeUserBroadcast(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		ViewUtils.inject(this);
		this.setTopTitle("账号注册");
		this.bindListeners();
		handler = new Handler();
		Thread thread = new Thread(new PhoneNumLoader(this));
		thread.start();
	}
	
	

}
