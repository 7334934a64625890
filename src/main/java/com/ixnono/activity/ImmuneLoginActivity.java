/*
 * Lets the user enter a barcode, birth date and captcha and submit them to the server. onCreate
 * wires the views, fills the barcode field's drop-down from history stored in preferences, and
 * starts a new thread running the CaptchaLoader runnable. fetchCaptcha downloads an image and
 * keeps the session cookie in sessionId. submitLogin later sends that cookie with the form to
 * "inoc.do" through HttpHelper, with an ImmuneInfoCallback. Helper methods show and dismiss a
 * single progress dialog, add the entered barcode to the history and store a result string in a
 * separate preferences file.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ImmuneLoginActivity extends Activity {
	ImageView codeImage;
	private Button confirmButton, changeButton;
	TextView birthdayText;
	AutoCompleteTextView cardNoEdit;
	private ImageButton backButton;
	String birthday = "2013-1-11";
	String code = new String();
	String sessionId = new String();
	String cardNo = new String();
	private EditText inputEdit;
	private ProgressDialog progressDialog = null;
	Calendar calendar = null;
	Dialog dialog = null;

	/**
	 * The field is cleared only when the dialog was showing, so a dialog that is not showing stays
	 * referenced until showProgress replaces it.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	}
	// 访问历史记录
	private void loadHistory(String name, AutoCompleteTextView editText) {
		SharedPreferences sp = getSharedPreferences("immue_cardcode",
				Context.MODE_PRIVATE); // 获取实例 并设置是否共享属性
		// History is one comma-separated string under the key "history" in the "immue_cardcode"
		// preferences file.
		String historyCardcode = sp.getString("history", "");
		if (!historyCardcode.equals("")) {
			String[] cardcodes = historyCardcode.split(",");
			Log.e("histories", cardcodes.length + "");
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, cardcodes);
			String[] newHistories;
			// Only the first 50 entries are offered, and saveHistory inserts new codes at the
			// front. For example, 60 stored codes give a 50-entry adapter.
			if (cardcodes.length > 50) {
				newHistories = new String[50];
				System.arraycopy(cardcodes, 0, newHistories, 0, 50);
				adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_dropdown_item_1line,
						newHistories);
			}
			// A stored value made only of commas, such as ",", splits to an empty array, so this
			// check leaves the field without an adapter in that case.
			if (cardcodes.length > 0) {
				editText.setAdapter(adapter);
				editText.setOnFocusChangeListener(new AutoCompleteFocusListener(this));
			}
		}
	}
	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams, so
	 * the caller must not reuse inStream afterwards.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		// 字节数组输出流
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		// 循环读取字节数组
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}
	// 保存历史登录信息
	final void saveHistory(String name, AutoCompleteTextView editText) {
		String text = editText.getText().toString(); // 获得输入字符串
		SharedPreferences sp = getSharedPreferences("immue_cardcode",
				Context.MODE_PRIVATE); // 获取实例 并设置是否共享属性
		String longHistory = sp.getString(name, ""); // 获得已保存到preferences文件数据

		// The leading comma and the ",text," pattern match the code only as a whole entry,
		// including the first one. For example, with history "123,456," the text "12" gives
		// ",12,", which is absent from ",123,456,", so it is added. New entries are stored as
		// "text,", so the string always ends with a comma and the last entry can match too.
		if (!("," + longHistory).contains("," + text + ",")) {
			StringBuilder sb = new StringBuilder(longHistory);
			sb.insert(0, text + ",");
			sp.edit().putString("history", sb.toString()).commit();
		}
	}
	ResultListener<String> callback;
	final void submitLogin() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		birthday = birthdayText.getText().toString();
		code = inputEdit.getText().toString();
		cardNo = cardNoEdit.getText().toString();
		// The checks run in this order and only the first empty field is reported; nothing is sent
		// unless all three fields are filled.
		if (cardNo.equals("")) {
			Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
		} else if (birthday.equals("")) {
			Toast.makeText(this, "出生日期不能为空", Toast.LENGTH_SHORT).show();
		} else if (code.equals("")) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else {
			// sessionId holds the first Set-Cookie pair as name=value, and only the value is sent:
			// "JSESSIONID=abc" becomes "abc". The field is overwritten, so a second submit finds
			// no "=" and sends the value unchanged.
			if (sessionId.contains("=")) {
				sessionId = sessionId.split("=")[1];
			}
			// 将登录信息提交给服务器
			params.add(new BasicNameValuePair("birthday", birthday));
			params.add(new BasicNameValuePair("code", code));
			params.add(new BasicNameValuePair("sessionId", sessionId));
			params.add(new BasicNameValuePair("cardNo", cardNo));
			callback = new ImmuneInfoCallback(this);
			HttpHelper.sendPlainRequest(callback, "inoc.do",
					params);
		}
	}
	// 展示读取图片时的progressbar进度条
	final void showProgress(String title) {
		// Any earlier dialog is dismissed first so only one is on screen; the new dialog cannot be
		// cancelled by the user and closes through dismissProgress.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍等....");
		progressDialog.setTitle(title);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	// 保存获取的免疫接种信息
	private SharedPreferences prefs;
	/**
	 * Stores the whole result string under the key "inmmnue" in the "inmmune_info" file, replacing
	 * any earlier value; commit writes it synchronously.
	 */
	final void saveInmmuneInfo(String result) {
		prefs = getSharedPreferences("inmmune_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("inmmnue", result);
		editor.commit();
	}
	// 初始top bar的函数
	public void initTopBar(String title) {
		TextView titleTextView = (TextView) findViewById(R.id.top_title);
		titleTextView.setText(title);
		backButton = (ImageButton) findViewById(R.id.left_btn1);
		backButton.setOnClickListener(new ImmuneLoginCloseListener(this));
	}


	// 读取获取验证码的图片
	public byte[] fetchCaptcha(String path) throws IOException {
		URL captchaUrl = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) captchaUrl
				.openConnection();
		// Only the connect timeout is set; reading the body has no timeout.
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		// 获取图片的同时需要保持会话，这里先取出sessionID，在向服务器发送json数据时再发送
		String realSetCookie = conn.getHeaderField("Set-Cookie");
		sessionId = realSetCookie.split(";")[0];
		InputStream inStream = conn.getInputStream();
		// Any status other than 200 returns null instead of image bytes, so callers must handle a
		// missing image.
		if (conn.getResponseCode() == 200) {
			byte[] data = readStream(inStream);
			return data;
		}
		return null;
	}
	Bitmap codeBitmap;
	Runnable runnable = new CaptchaLoader(this);
	Handler handler = new ImmuneLoginImageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bar_code);
		initTopBar("条形码输入");
		codeImage = (ImageView) findViewById(R.id.imageView1);
		changeButton = (Button) findViewById(R.id.changeButton);
		cardNoEdit = (AutoCompleteTextView) findViewById(R.id.auto_edit);
		// 加载历史条形码
		loadHistory("history", cardNoEdit);
		if (codeImage != null) {
			Log.e("not null", "mImageView");
		}
		inputEdit = (EditText) findViewById(R.id.myEdit);
		confirmButton = (Button) findViewById(R.id.button1);
		birthdayText = (TextView) findViewById(R.id.input_area);
		// The runnable is started on a plain new thread after all views are looked up, so its work
		// runs off the UI thread.
		new Thread(runnable).start();
		confirmButton.setOnClickListener(new SessionLogClickListener(this));
		changeButton.setOnClickListener(new CaptchaRefreshClickListener(this));
		birthdayText.setOnClickListener(new BirthDatePickerClickListener(this));
	}
}
