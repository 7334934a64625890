/*
 * Shows an appointment notice for a doctor. onCreate registers this activity in MyApp's list and
 * reads the optional "areaId" and "doctorId" extras. It binds six text views and sends a type "5"
 * request to his_reg.do, with ReservationQueryCallback receiving the reply. parseNotice decodes a
 * reply's "yyInfo" into a PreTongzhidan and fillViews copies the notice into the views;
 * queryRegistration sends a type "6" request by the notice's registration id through
 * ReservationCancelCallback. showProgress and hideProgress manage one blocking dialog, and
 * onBackPressed uses the registered activity count to choose between opening MenuActivity and a
 * normal back.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.custom.MyApp;
import com.ixnono.entity.DoctorRequest;
import com.ixnono.entity.PreTongzhidan;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TongZhiDanActivity extends Activity {

	private TextView regTimeText, depNameText, tranFlowText, typeText,
	jzDayText, doctorText;

	private Button confirmButton;

	// 请求的回调
	private ResultListener<String> requestCallback;

	/**
	 * Stays null unless the "doctorId" extra is present; sent as is in the type "5" request.
	 */
	private String doctorId = null;

	/**
	 * "1" unless the "areaId" extra overrides it.
	 */
	private String areaId = "1";
	
	//预约通知单的信息
	PreTongzhidan notice;
	
	boolean loaded = false;
	// 请求中的对话框
	private ProgressDialog progressDialog = null;

	// 显示请求弹出框
	final void showProgress(String msg) {
		// Dismisses any dialog already open so the field refers to one dialog at a time.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle(msg);
		// Not cancelable, so it stays until hideProgress dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * Parses the reply, reads "yyInfo" as JSON text and converts it with Gson. On a JSONException
	 * an empty PreTongzhidan is returned.
	 */
	final PreTongzhidan parseNotice(String response) {
		PreTongzhidan bj = new PreTongzhidan();
		String userdata = new String();
		try {
			JSONObject jobj = new JSONObject(response);
			userdata = jobj.getString("yyInfo");
			bj = new Gson().fromJson(userdata, new PreTongzhidanTypeToken(this).getType()); //转对象
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bj;
	}

	// 隐藏
	final void hideProgress() {
		// Only a dialog that is showing is dismissed and cleared.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	// 按通知单的挂号ID发送类型为"6"的请求
	final void queryRegistration() {
		// Reads notice, so it needs notice to be set first; the request carries that registration
		// id, type "6" and the area.
		DoctorRequest drequest = new DoctorRequest(null, null, null,
				notice.getRegID(), "6", null,areaId);
		String failJson = new Gson().toJson(drequest);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("json", failJson));
		requestCallback = new ReservationCancelCallback(this);
		HttpHelper.sendPlainRequest(requestCallback, "his_reg.do",
				list);
	}

	/**
	 * 查询预约通知单
	 */
	public void queryDoctorNotice() {
		// Type "5" request carrying only the doctor id and area; the other fields are null.
		DoctorRequest drequest = new DoctorRequest(null, null, null, null, "5",
				doctorId,areaId);
		String failJson = new Gson().toJson(drequest);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("json", failJson));
		requestCallback = new ReservationQueryCallback(this);
		HttpHelper.sendPlainRequest(requestCallback, "his_reg.do",
				list);
	}


	/*
	 * 初始化标题栏
	 */
	public void initTitleBar(String string) {
		TextView title = (TextView) findViewById(R.id.top_title);
		title.setText(string);
		ImageButton back = ((ImageButton) findViewById(R.id.left_btn1));
		back.setOnClickListener(new TongZhiDanBackClickListener(this));
	}

	/*
	 * 填写预约通知单
	 */
	public void fillViews() {
		// Does nothing until notice is set.
		if (notice != null) {
			regTimeText.setText(notice.getRegTime());
			depNameText.setText(notice.getDepName());
			typeText.setText(notice.getType());
			jzDayText.setText(notice.getJZDay());
			doctorText.setText(notice.getDoctor());
			if (notice.getTranFlow() != null) {
				// Drops the first five characters, e.g. "ABCDE12345" shows as "12345".
				String tranFlow = notice.getTranFlow().substring(5);
				tranFlowText.setText(tranFlow);
			}
		}
	}

	public void registerActivity() {
		MyApp mapp = (MyApp) getApplicationContext();
		// Logs the count before this activity is added.
		Log.e("activitysize", mapp.getActivities().size() + "");
		mapp.addActivity(this);
	}
	public void unregisterActivity() {
		MyApp mapp = (MyApp) getApplicationContext();
		mapp.removeActivity(this);
	}
	

	// 使用默认配置，忽略系统字体等设置
	@Override
	public Resources getResources() {
		// Runs on every resource lookup, overwriting the configuration with defaults before
		// returning.
		Resources res = super.getResources();    
		Configuration config=new Configuration();    
		config.setToDefaults();    
		res.updateConfiguration(config,res.getDisplayMetrics() );
		return res;   
	}
	
	// 处理返回键一下跳转到主页的需求，如果是第一个界面则跳到菜单，否则结束当前界面
	@Override
	public void onBackPressed() {
		MyApp mapp = (MyApp) getApplicationContext();
		// 如果是第一个界面则跳到菜单
		if (mapp.getActivities().size() == 1) {
			Log.e("yes", "true");
			// With only this activity registered, MenuActivity is started in a new task and this
			// one finishes.
			Intent intent = new Intent(this, MenuActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} else {
			Log.e("activitiesSizeTongzhIDan", mapp.getActivities().size() + "");
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_layout);
		
		
		// Registers on every create, including a restore, as onDestroy always removes it.
		registerActivity();

		initTitleBar("预约通知单");

		if (getIntent().getStringExtra("areaId") != null) {
			areaId = getIntent().getStringExtra("areaId");
		}
		
		// Views are bound before queryDoctorNotice sends its request.
		confirmButton = (Button) findViewById(R.id.button1);
		regTimeText = (TextView) findViewById(R.id.regtime_tv);
		depNameText = (TextView) findViewById(R.id.depname_tv);
		tranFlowText = (TextView) findViewById(R.id.tranflow_tv);
		typeText = (TextView) findViewById(R.id.type_tv);
		jzDayText = (TextView) findViewById(R.id.jzday_tv);
		doctorText = (TextView) findViewById(R.id.doctor_tv);

		Intent intent = getIntent();
		if (intent.getStringExtra("doctorId") != null) {
			doctorId = intent.getStringExtra("doctorId");
			Log.e("tongzhidandoctorId", "id" + doctorId);
		}
		this.queryDoctorNotice();

		confirmButton.setOnClickListener(new ReservationClickListener(this));
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removal from MyApp's list happens after super.onDestroy.
		unregisterActivity();
	}
}
