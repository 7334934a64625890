/*
 * Lets the user pick an appointment date on a spinner-style DatePicker and asks the server for
 * doctor schedules. onCreate reads an optional areaId extra and sets the picker to tomorrow. It
 * computes a minimum date of tomorrow and a maximum seven days later, and shows the chosen date as
 * yyyy-MM-dd. Confirmation goes to ConfirmClickListener and date changes to DatePickListener, and
 * both receive this activity. requestSchedule posts the query and DoctorScheduleCallback receives
 * the reply; parseDeptList and the progress helpers are package-private, so those helper classes
 * can reach them.
 */
package com.ixnono.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.DoctorRequest;
import com.ixnono.entity.PaiBanByTimeInfo;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "ShowToast" })
public class SelectTimeActivity extends Activity {
	/* 获取当前日期 */
	int year, month, day;
	/* 提示信息 */
	TextView headTipText, showTimeText;
	/* 选择日期 */
	DatePicker datePicker;
	/* 最小日期(当前时间+1天) */
	Date minDate;
	/* 最大日期 */
	Date maxDate;
	private Button okButton;
	/*获取医院排班信息*/
	List<PaiBanByTimeInfo> scheduleList;
    String deptId="";
    /*查询的日期*/
    String selectedDate;
    /*进度条*/
    private ProgressDialog progressDialog = null;
    /*http异步请求*/
    private ResultListener<String> httpCallback;
    /*地区标识*/
    String areaId="1";
	// Takes a one-based month from 1 to 12. The seven 31-day months return 31 directly. Month 2
	// gives 29 when the year is divisible by 4 but not by 100, or by 400, and 28 otherwise. The
	// remaining months and any value outside 1 to 12 fall through to 30.
	private int daysInMonth(int year, int mont) {
		int dayAll = 30;
		switch (mont) {
		case (1):
		case (3):
		case (5):
		case (7):
		case (8):
		case (10):
		case (12):
			return 31;
		case (2):
			if (((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0))
				return 29;
			else
				return 28;
		}

		return dayAll;
	}

	// 转换为两位数
	private String twoDigits(int n) {
		// The number becomes a string and is padded only when that string has one character: 7
		// becomes 07 and 12 stays 12, while -5 already has two characters and stays -5.
		String r = n + "";
		if (r.length() == 1)
			r = "0" + r;
		return r;
	}

	// Does nothing when there is no dialog or it is already hidden. Otherwise it dismisses the
	// dialog and drops the reference, so showProgress builds a new one.
	final void dismissProgress(){
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	final void updateDateText() {
		String y = year+"";
		// month is zero-based, hence the +1: month 0 with day 7 displays as 01 and 07.
		String m = twoDigits(month+1);
		String d = twoDigits(day);
		showTimeText.setText(new StringBuilder().append(y).append("-").append(m)
				.append("-").append(d));
	}
	// Dismisses any earlier dialog first so only one is on screen. The new one can't be cancelled
	// with back, so it stays until dismissProgress is called.
	final void showProgress(String msg) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍等...");
		progressDialog.setTitle("正在获取医生排班信息");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	// Places the argument first in a DoctorRequest together with the literal 3 and areaId. Gson
	// serializes the request, and it is sent as the single form field json to his_reg.do. A fresh
	// DoctorScheduleCallback receives the reply and replaces the previous one held in
	// httpCallback.
	final void requestSchedule(String deptId){
		Gson gson = new Gson();
		Log.e("time",deptId);
		String arg = gson.toJson(new DoctorRequest(deptId,null,null,null,"3",null,areaId));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("json", arg));
		httpCallback = new DoctorScheduleCallback(this);
		HttpHelper.sendPlainRequest(httpCallback, "his_reg.do",
				params);
	}
	// Expects a top-level object whose deptList member holds a JSON array, and decodes that array
	// into PaiBanByTimeInfo items with Gson. A missing key, bad JSON or a type mismatch is logged,
	// and the empty list created first is returned.
	final List<PaiBanByTimeInfo> parseDeptList(String result) {
		List<PaiBanByTimeInfo> response = new ArrayList<PaiBanByTimeInfo>();
		try {
			JSONObject ob = new JSONObject(result);
			String json = ob.getString("deptList");
			Gson gson = new Gson();
			response = gson.fromJson(json, new TypeToken<List<PaiBanByTimeInfo>>() {}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	public void setTitleBar(String title) {
		TextView titleTv = (TextView) findViewById(R.id.top_title);
		titleTv.setText(title);
		ImageButton leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectTimeActivity.this.finish();

			}
		});
		leftButton.setOnClickListener(new ScheduleBackListener(this));

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guahao_set_time_layout);
		setTitleBar("按时间预约");
		// areaId keeps its default of 1 unless the starting intent supplies one.
		if(getIntent().getStringExtra("areaId")!=null)
		{
			areaId = getIntent().getStringExtra("areaId");
			Log.e("SelectTimeActivity-areaId", "areaId"+areaId);
		}
		scheduleList = new ArrayList<PaiBanByTimeInfo>();
		/* 获取当前时间 */
		Calendar ca = Calendar.getInstance();
		year = ca.get(Calendar.YEAR);// 获取年月日
		month = ca.get(Calendar.MONTH);// 获取月份，从0开始
		// Calendar.DATE plus one targets tomorrow, and both the picker and minDate start there.
		day = ca.get(Calendar.DATE) + 1;
		minDate = new Date(year, month, day);
         // Finds the end of the seven-day window. When day+7 passes the length of the current
         // month, the excess becomes a day in the next month: month index 0 with day 29 gives
         // 29+7-31 = 5, so month 1, day 5. In December (index 11) the window rolls into month 0 of
         // the next year instead. Otherwise it stays in the current month at day+7.
         if((day+7-daysInMonth(year, month + 1))>0)
         {
        	 if(month<11)
        	 {
        		 maxDate = new Date(year, month + 1, day+7-daysInMonth(year, month + 1));
        	 }else
        	 {
        		 maxDate = new Date(year+1, 0, day+7-daysInMonth(year, month + 1));
        	 }
         }else
         {
        	 maxDate = new Date(year, month, day + 7);
         }

		headTipText = (TextView) findViewById(R.id.guahao_yuyue_set_time_headtip);
		showTimeText = (TextView) findViewById(R.id.guahao_yuyue_set_time_showTime);
		Log.i("test", year+"---"+month+"----"+day);
		okButton = (Button) findViewById(R.id.guahao_yuyue_settime_ok);
		datePicker = (DatePicker) findViewById(R.id.guahao_yuyue_set_time_dPicker);
		// Shows only the spinners, without the calendar widget.
		datePicker.setCalendarViewShown(false);
		datePicker.init(year, month, day, new OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// Reads the values back from the picker rather than from the callback arguments,
				// then pads month and day: month index 2 and day 9 become 03 and 09.
				String yearStr =datePicker.getYear()+"";
				String monthStr = null;
				String dayStr ;
				if(datePicker.getMonth()+1<10)
				{
					monthStr = "0"+(datePicker.getMonth()+1);
				}else
				{
					monthStr = (datePicker.getMonth()+1)+"";
				}
				if(datePicker.getDayOfMonth()<10)
				{
					dayStr = "0"+(datePicker.getDayOfMonth());
				}else
				{
					dayStr = ""+(datePicker.getDayOfMonth());
				}
				showTimeText.setText(yearStr+"-"+monthStr+"-"+dayStr);
			}
		});
		// Fills the text once at startup, because the change listener fires only on later changes.
		String yearStr =datePicker.getYear()+"";
		String monthStr = null;
		String dayStr ;
		if(datePicker.getMonth()+1<10)
		{
			monthStr = "0"+(datePicker.getMonth()+1);
		}else
		{
			monthStr = (datePicker.getMonth()+1)+"";
		}
		if(datePicker.getDayOfMonth()<10)
		{
			dayStr = "0"+(datePicker.getDayOfMonth());
		}else
		{
			dayStr = ""+(datePicker.getDayOfMonth());
		}
		showTimeText.setText(yearStr+"-"+monthStr+"-"+dayStr);
		// Re-initialises the picker at its current values so that DatePickListener, which is given
		// this activity, handles date changes.
		datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), new DatePickListener(this));
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deptId = null;
				try {
					showTimeText.setText(new SimpleDateFormat("yyyy-MM-dd")
							.format(new Date(datePicker.getCalendarView().getDate())));
					requestSchedule(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
									.format(new Date(datePicker.getCalendarView().getDate()))
									+ "");
				} catch (Exception e) {
					showTimeText.setText("未选择");
					e.printStackTrace();
				}

			}

		});
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (showTimeText.getText().equals("未选择")) {
					Toast.makeText(SelectTimeActivity.this, "时间还没有选中！",
							Toast.LENGTH_SHORT).show();
				} else {
					requestSchedule(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.format(new Date(datePicker.getCalendarView().getDate()))
							+ "");
				}
			}
		});
		okButton.setOnClickListener(new ConfirmClickListener(this));
	}

}
