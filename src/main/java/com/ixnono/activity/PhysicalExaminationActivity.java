/*
 * Shows the health-examination screen and requests its data as soon as it is created. onCreate
 * sets the layout, fills the title bar and sends one request to "jkda.do" with code "7" and the
 * default examDate. The reply goes to a PhysicalExamCallback, which is built with a reference to
 * this activity. The package-private helpers (progress dialog, parseExamInfo, logExamData) and the
 * examInfo field can be reached from classes in the same package, such as that callback.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.R;
import com.ixnono.entity.PhysicalExamInfo;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 检测项目详情表
 */
public class PhysicalExaminationActivity extends Activity {
	private ImageButton leftButton;
	/**
	 * Placeholder date sent on the first request; nothing in this class changes it afterwards.
	 */
	private String examDate = "1900-01-01";
	private ProgressDialog progressDialog = null;
	private ResultListener<String> callback;
	/**
	 * logExamData dereferences this field, so it must be assigned before that method runs.
	 */
	PhysicalExamInfo examInfo = null;

	// ///////////////////////////基本方法/////////////////////////////////
	/**
	 * 功能说明：初始化界面中的核心信息
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		ViewUtils.inject(this);
		// Must come after setContentView, because setupTitleBar looks up top_title and left_btn1
		// in the inflated layout.
		setupTitleBar("健康体检");
		requestExam("7", examDate);
	}// ///////////////////////////end onCreate()/////////////////////////////////

	// ///////////////////////////updateUI业务方法/////////////////////////////////
	/**
	 * 功能说明：把标题栏切换至对于模块的标题信息等等，动态的跟换掉
	 * */
	public void setupTitleBar(String title) {
		TextView top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText(title);
		leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new PhysicalExamBackListener(this));
	}// ///////////////////////////setupTitleBar()/////////////////////////////////

	/*
	 * 显示网络进度，以对话框的方式
	 */
	final void showProgressDialog(String tip) {
		// Any earlier dialog is closed first, so repeated calls leave only one dialog on screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle(tip);
		// The dialog cannot be cancelled with the back key; only dismissProgressDialog closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * 关闭网络访问进度对话框
	 */
	final void dismissProgressDialog() {
		// If a dialog exists but is no longer showing, the reference is kept rather than cleared.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	final PhysicalExamInfo parseExamInfo(String jsonText) {
		// This empty instance is what callers get back when the JSON is malformed or has no "tjxx"
		// key.
		PhysicalExamInfo results = new PhysicalExamInfo();
		try {
			JSONObject jsonObj = new JSONObject(jsonText);
			String retJson = jsonObj.getString("tjxx");
			Gson gson = new Gson();
			// The "tjxx" value is a JSON string that Gson parses a second time, using the type
			// supplied by PhysicalExamTypeToken.
			results = gson.fromJson(retJson,
					new PhysicalExamTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	private void requestExam(String yhbh, String jcsj) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", yhbh));
		params.add(new BasicNameValuePair("date", jcsj));
		// Kept in a field so the activity holds the listener that receives the "jkda.do" reply.
		callback = new PhysicalExamCallback(this);
		HttpHelper.sendPlainRequest(callback, "jkda.do", params);
	}

	/**
	 * 数据展示初始化
	 */
	final void logExamData() {
		// Writes ALANINE and PULSE joined by "+" at error level, for example "35+72".
		Log.e("数据显示初始化",
				new StringBuilder().append(examInfo.getALANINE()).append("+")
						.append(examInfo.getPULSE()).toString());
	}
} // //////////////////////////////end
	// class///////////////////////////////////////////////////////////////
