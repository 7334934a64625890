/*
 * Shows a doctor's profile and schedule, reached either by doctor or by one time slot passed in
 * from another screen. onCreate reads the intent extras and sends a doctorinfo.do request. In the
 * by-doctor case it also sends a his_reg.do schedule request. Each request builder posts through
 * HttpHelper.sendPlainRequest with a new callback object that is given this activity, and that
 * object replaces whatever the single callback field held before. The schedule list, progress bar
 * and refresh text are switched as a group by showLoading, hideLoading and showPaibanContent.
 */
package com.ixnono.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnono.custom.DorctorPaiBanAdapter;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.custom.MyListView;
import com.ixnono.entity.DoctorInfo;
import com.ixnono.entity.DoctorPaibanInfo;
import com.ixnono.entity.DoctorRequest;
import com.ixnono.entity.UserInfo;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DorctorIntroActivity extends Activity {

	/**
	 * Id of the doctor shown, taken from whichever of the two intent extras is present; onCreate
	 * sends it with the profile request and, in the by-doctor case, with the schedule request.
	 */
	String doctorId;
    
	DoctorInfo doctorInfo;
	
	/**
	 * Set by showDoctorInfo from the last DoctorInfo shown; each one is replaced by a fallback
	 * when the server field is null or empty.
	 */
	private String doctorImg;
	private String doctorName;
	private String deptName;
	private String doctorDesc;
	private String jobTitle;
	
	/**
	 * Looked up in onCreate with findViewById rather than by injection.
	 */
	ImageView headImage;
	    
	@ViewInject(R.id.doctorintrshowtv)
	TextView introTv;
	@ViewInject(R.id.doctornametv)
	TextView doctorNameTv;
	@ViewInject(R.id.depnametv)
	TextView deptNameTv;
	@ViewInject(R.id.jobtitletv)
	TextView jobTitleTv;
	@ViewInject(R.id.myprogress)
	ProgressBar progressBar;
	@ViewInject(R.id.refresh_tv)
	TextView refreshTv;
	@ViewInject(R.id.bydoctorll)
	FrameLayout byDoctorLayout;
	@ViewInject(R.id.bytimell)
	LinearLayout byTimeLayout;
	@ViewInject(R.id.bytimedate)
	TextView byTimeDateTv;
	@ViewInject(R.id.bytimereno)
	TextView byTimeRegNoTv;
	@ViewInject(R.id.bytimeprice)
	TextView byTimePriceTv;
	@ViewInject(R.id.bytimerescnt)
	TextView byTimeResCountTv;
	@ViewInject(R.id.yuyuebtn)
	Button appointmentBtn;
	@ViewInject(R.id.paibanliebiao)
	LinearLayout paibanListLayout;
	@ViewInject(R.id.checkevall)
	LinearLayout checkEvalLayout;
	
	//网络请求回调
	private ResultListener<String> callback;
	
	DorctorPaiBanAdapter paibanAdapter;
	
	Dialog preRegisterDialog;
	
	/**
	 * Set from the panbanInfo intent extra in the by-time case and shown through showPaibanInfo.
	 */
	DoctorPaibanInfo selectedInfo;
	
	String selectedDate, selectedDeptName, selectedDoctor, selectedRegisterNo;
	
	//用户信息
	UserInfo localUserInfo; 
	
	private MyListView listView;
    
    private ImageButton leftBtn;
    
    //进度指示
    private ProgressDialog progressDialog = null;
    
    List<DoctorPaibanInfo> paibanInfos = new ArrayList<DoctorPaibanInfo>();
    
    private ImageLoaderHelper imageLoader = new ImageLoaderHelper();
    
	String pendingDoctorId = null;
	String pendingDeptName ="";
	String pendingDoctorName = ""; 
	String pendingDoctorDesc = null;
	
	/**
	 * Defaults to "1" and is replaced by the areaId intent extra when present; every DoctorRequest
	 * built here carries it.
	 */
	String areaId = "1";

	/**
	 * 请求医生预约信息
	 */
	final void preRegister(String date, String registerNo) {
		// Only the date, register number, type "4" and area are filled; the whole request goes to
		// the server as one JSON string under the form key json.
		DoctorRequest doctorRequest = new DoctorRequest(date, null, registerNo, null, "4", null,areaId);
		com.google.gson.Gson gson = new com.google.gson.Gson();
		String json = gson.toJson(doctorRequest);
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("json", json));
		//设置回调
		callback = new PreRegisterRequestCallback(this);
    	//发送请求
    	HttpHelper.sendPlainRequest(callback, "his_reg.do", postParams);
	}
	
	/**
	 * 医生详情（显示排班信息）
	 */
	final void requestHisRegByDoctor(String hospitalId, String hospitalIdName, String deptId, String deptIdName, String type, String doctorId) {
		// Serialized and posted the same way as in preRegister, to his_reg.do, but answered by the
		// schedule callback.
		DoctorRequest doctorRequest = new DoctorRequest(null, null, null, null, type, doctorId,areaId);
		com.google.gson.Gson gson = new com.google.gson.Gson();
		String json = gson.toJson(doctorRequest);
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("json", json));
		//设置回调
		callback = new PaibanInfoRequestCallback(this);
    	//发送请求
    	HttpHelper.sendPlainRequest(callback, "his_reg.do", postParams);
	}
	
	
	
	/**
	 * 显示加载排班的进度条
	 */
	final void showLoading() {
		// Together, these three methods always leave exactly one of list, progress bar and refresh
		// text visible.
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		refreshTv.setVisibility(View.GONE);
	}
	
	/**
	 * 加载排班数据失败，显示提示刷新界面
	 */
	final void hideLoading() {
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		// The refresh text becomes the only visible element; bindListeners attaches
		// ScheduleQueryClickListener to it.
		refreshTv.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示排班数据列表
	 */
	final void showPaibanContent() {
		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		refreshTv.setVisibility(View.GONE);
	}
	/**
	 * 显示请求开始的进度指示
	 */
	final void showProgress(String title) {
		// Any dialog still open is dismissed first, so repeated calls never stack two dialogs.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle(title);
		// Not cancelable, so the dialog stays until hideProgress dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * 隐藏请求结束的进度指示
	 */
	final void hideProgress() {
		// Does nothing when no dialog exists or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * 请求医生信息
	 */
	@SuppressLint("ShowToast")
	private void requestDoctorInfo(String drocId) {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// Unlike the his_reg.do requests, the id is sent as a plain form field rather than inside
		// a JSON string.
		postParams.add(new BasicNameValuePair("doctorId", drocId));
		//设置回调
		callback = new DoctorInfoRequestCallback(this);
    	//发送请求
    	HttpHelper.sendPlainRequest(callback, "doctorinfo.do", postParams);
	}
	/**
	 * 解析获取到的医生信息
	 * @param jsonString
	 * @return
	 */
    public DoctorInfo parseDoctorInfo(String jsonString) {
    	DoctorInfo doctorInfo = new DoctorInfo();
    	try {
    		JSONObject dataObj = new JSONObject(jsonString);
			// The doctor object is nested as a string under doctorInfo, so it is read out of the
			// outer JSON and then parsed again with Gson.
			String doctorInfoString = dataObj.getString("doctorInfo");
			com.google.gson.Gson gson = new com.google.gson.Gson();
			Type typeOfDorcotorInfo = new DoctorInfoTypeToken(this).getType();
			doctorInfo = gson.fromJson(doctorInfoString, typeOfDorcotorInfo);
		} catch (Exception e) {
			// If any step throws, the empty DoctorInfo created above is returned instead of null.
			e.printStackTrace();
		}
    	
        return doctorInfo;
    }
    
    public void bindListeners() {
    	
    	refreshTv.setOnClickListener(new ScheduleQueryClickListener(this));
    	
    	checkEvalLayout.setOnClickListener(new OpenEvaluateClickListener(this));
    }
    /**
     * 显示医生信息
     * @param doctorInfo
     */
    public void showDoctorInfo(DoctorInfo doctorInfo) {
    	// The evaluation entry stays hidden until a profile has been shown.
    	checkEvalLayout.setVisibility(View.VISIBLE);
    	
    	if(doctorInfo.getDeptName() != null && !doctorInfo.getDeptName().equals("")) {
    		deptName = doctorInfo.getDeptName();
    	} else {
    		deptName = "";
    	}
    	
    	if(doctorInfo.getDoctorName() != null && !doctorInfo.getDoctorName().equals("")) {
    		doctorName = doctorInfo.getDoctorName();
    	} else {
    		// A missing name shows the generic 医生, while a missing department or title leaves its
    		// text empty.
    		doctorName = "医生";
    	}
    	
    	if(doctorInfo.getDoctorDesc() != null && !doctorInfo.getDoctorDesc().equals("")) {
    		doctorDesc = doctorInfo.getDoctorDesc();
    		// Html.fromHtml removes the markup, and joining the result to eight leading spaces
    		// indents the first line as plain text.
    		introTv.setText("        "+Html.fromHtml(doctorDesc));
    	} else {
    		doctorDesc = "暂无介绍";
    		introTv.setText(doctorDesc);
    	}
    	
    	if(doctorInfo.getDoctorImg() != null && !doctorInfo.getDoctorImg().equals("")) {
    		doctorImg = doctorInfo.getDoctorImg();
    	} else {
    		doctorImg = "";
    	}
    	
    	if(doctorInfo.getJobTitle() != null && !doctorInfo.getJobTitle().equals("")) {
    		jobTitle = doctorInfo.getJobTitle();
    	} else {
    		jobTitle = "";
    	}
    	jobTitleTv.setText(jobTitle);
    	deptNameTv.setText(deptName);
    	doctorNameTv.setText(doctorName);
        // An empty image path is still passed to the loader, which onCreate set up with head_intro
        // for all its placeholder images.
        imageLoader.displayImage(doctorImg, headImage);
    }
    
    /**
     * 显示排班信息
     * @param paibanInfo
     */
    public void showPaibanInfo(DoctorPaibanInfo paibanInfo) {
    	// Each null field is shown as an empty string, so no view ever shows the word null.
    	String date = "";
    	if(paibanInfo.getDate() != null) {
    		date = paibanInfo.getDate();
    	}
    	
    	String hbTime = "";
    	if(paibanInfo.getHBTime() != null) {
    		hbTime = paibanInfo.getHBTime();
    	}
    	
    	String resCount = "";
    	if(paibanInfo.getResCount() != null) {
    		// A count of "-1" is shown as 50; any other value, for example "7", is shown unchanged
    		// as 余号:7.
    		if(paibanInfo.getResCount().equals("-1")) {
        		resCount = "50";
        	} else {
        		resCount = paibanInfo.getResCount();
        	}
    	}
    	
    	String registerNo = "";
    	if(paibanInfo.getRegisterNo() != null) {
    		registerNo = paibanInfo.getRegisterNo();
    	}
    	
    	String price = "";
    	if(paibanInfo.getPrice() != null) {
    		price = paibanInfo.getPrice();
    	}
    	
    	byTimeDateTv.setText(date+"   "+hbTime);
    	byTimeRegNoTv.setText("预约号:"+registerNo);
    	byTimePriceTv.setText("￥"+price);
    	byTimeResCountTv.setText("余号:"+resCount);
    }
    
    /**
     * 初始化界面标题
     * @param title
     */
    public void initTitle(String title) {
    	TextView titleTv = (TextView) findViewById(R.id.top_title);
    	titleTv.setText(title);
    	leftBtn =(ImageButton) findViewById(R.id.left_btn1);
    	leftBtn.setOnClickListener(new FinishIntroActivityListener(this));
    }
    
    /**
     * 解析排班信息，解析失败时返回null
     * @param jsonString
     * @return
     */
    public List<DoctorPaibanInfo> parsePaibanInfos(String jsonString) {    	
    	// Unlike parseDoctorInfo, this returns null on any failure, so callers must null-check.
    	// The local list shadows the paibanInfos field, which this method does not update.
    	List<DoctorPaibanInfo> paibanList = new ArrayList<DoctorPaibanInfo>();    	
    	try {			
			JSONObject dataObj = new JSONObject(jsonString);
			String leavePaibanList = dataObj.getString("pbList");				
			com.google.gson.Gson gson = new com.google.gson.Gson();	
			Type typeOfPaibanList = new PaibanInfoListTypeToken(this).getType();
			paibanList = gson.fromJson(leavePaibanList,typeOfPaibanList);	
		} catch (Exception e) {
			e.printStackTrace();
			paibanList = null;
		}
    	
        return paibanList;
    }
    
    //每次获取资源时重置为默认配置
    @Override
    public Resources getResources() {
    	// Each call resets the configuration to its defaults, so settings such as a changed system
    	// font scale do not affect the resources this screen loads.
    	Resources res = super.getResources();
    	Configuration config=new Configuration();
    	config.setToDefaults();
    	res.updateConfiguration(config,res.getDisplayMetrics() );
    	return res;
    }
    
    //初始化
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctorintor); 
		// Injection must run after setContentView and before any annotated view is used, including
		// by initTitle.
		ViewUtils.inject(this);
    	initTitle("医生介绍");
		headImage = (ImageView) findViewById(R.id.doctorheadimgiv);
		if(getIntent().getStringExtra("areaId") != null) {
			areaId = getIntent().getStringExtra("areaId");
			Log.e("DorctorIntroActivity-areaId","areaId"+areaId);
		}
		
		appointmentBtn.setOnClickListener(new ShowPreRegisterDialogListener(this));
		
		//初始化图片加载
		imageLoader.init(this, R.drawable.head_intro, R.drawable.head_intro, R.drawable.head_intro,6);
		
		doctorInfo = new DoctorInfo();
		
		//按医生进入：显示医生布局并请求该医生的排班信息
		if(getIntent().getStringExtra("doctorIdByDoctor")!=null) {
			byDoctorLayout.setVisibility(View.VISIBLE);
			byTimeLayout.setVisibility(View.GONE);
			doctorId = getIntent().getStringExtra("doctorIdByDoctor");
			requestDoctorInfo(doctorId);
			//医生排班信息
			requestHisRegByDoctor(null, null, null, null, "2", doctorId);
		}
		//按时间进入：显示传入的那一个排班信息
		if(getIntent().getStringExtra("doctorIdByTime")!=null) {
			// The two branches are independent; if both extras are present, this branch runs last
			// and its visibility settings win.
			byDoctorLayout.setVisibility(View.GONE);
			byTimeLayout.setVisibility(View.VISIBLE);
			paibanListLayout.setVisibility(View.VISIBLE);
			doctorId = getIntent().getStringExtra("doctorIdByTime");
			requestDoctorInfo(doctorId);
			// Without the panbanInfo extra, the by-time text views keep whatever the layout gives
			// them.
			if(getIntent().getSerializableExtra("panbanInfo")!=null) {
				selectedInfo = (DoctorPaibanInfo)getIntent().getSerializableExtra("panbanInfo");
				showPaibanInfo(selectedInfo);
			}
		}
		
    	// showLoading, hideLoading and showPaibanContent all use listView, which is only assigned
    	// here.
    	listView = (MyListView) findViewById(R.id.select_doctor_exlist);
    	listView.setDividerHeight(0);
		paibanAdapter = new DorctorPaiBanAdapter(this);
    	listView.setAdapter(paibanAdapter);	
    	listView.setOnItemClickListener(new ScheduleItemClickListener(this));
    	
    	bindListeners();
	}
}
