/*
 * Drug lookup screen that fills an auto-complete field with matches from druglist.do and shows one
 * drug's details from druginfo.do. Text changes and picks from the list go to SearchTextWatcher
 * and DrugItemClickListener, which are given this activity. The callback field always holds only
 * the callback of the latest request sent. The progress bar and detail layout are switched by
 * showLoading, hideLoading and showDrugInfo.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnono.entity.DrugIdInfo;
import com.ixnono.entity.DrugInfo;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DrugSearchAvtivity extends Activity {
	
	@ViewInject(R.id.input_drug_et)
	AutoCompleteTextView searchEditText; 
	@ViewInject(R.id.search_result_tv)
	TextView searchResultTv;
	/**
	 * Not injected; looked up by id in onCreate.
	 */
	TextView drugNameTv;//常用药名
	@ViewInject(R.id.drugsize_tv)
	TextView drugSizeTv;//药品型号
	@ViewInject(R.id.drugtype_tv)
	TextView drugTypeTv;//处方类型
	@ViewInject(R.id.drugcompany_tv)
	TextView drugCompanyTv;//生产厂家
	@ViewInject(R.id.drugprice_tv)
	TextView drugPriceTv;//价格
	@ViewInject(R.id.drugtype1_tv)
	TextView drugType1Tv;//用药类型
	@ViewInject(R.id.drugpym_tv)
	TextView drugPymTv;//拼音码 
	@ViewInject(R.id.scrollView1)
	ScrollView scrollView;
	@ViewInject(R.id.clear_btn)
	ImageButton clearButton;
	@ViewInject(R.id.druginfo)
	LinearLayout drugInfoLayout;
	@ViewInject(R.id.myprogress)
	ProgressBar progressBar;
	
	//标题栏左侧按钮
	private ImageButton leftBtn;
	//网络请求回调
	private ResultListener<String> callback;
	//定时器
	Timer timer;
	//定时器任务
	TimerTask searchTask;
	//药品名
	String currentKeyword;	
	//搜索状态
	int searchStatus;
	//选中的药品id
	int selectedDrugId;
	//进度指示窗
	private ProgressDialog progressDialog = null;
	//当前显示的药品信息
	DrugInfo drugInfo = new DrugInfo();
	//匹配的药品名称列表
	List<DrugIdInfo> drugIdList = null;
	
    /**
     * 显示加载中的提示
     */
	final void showLoading() {
		// Hides the details while a request is running.
		drugInfoLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
    /**
     * 隐藏滚动视图
     */
	final void hideScrollView() {
    	scrollView.setVisibility(View.GONE);
    }
    
    /**
     * 隐藏加载中的提示
     */
	final void hideLoading() {
		progressBar.setVisibility(View.GONE);
	}
    
    /**
     * 收起药品名称下拉列表
     */
	final void hideSuggestions() {
		searchEditText.dismissDropDown();
	}
    
    /**
     * 初始化搜索列表
     */
    final void requestSuggestions(String drugName) {
    	//准备请求药品搜索列表
    	List<NameValuePair> postParams = new ArrayList<NameValuePair>();
    	postParams.add(new BasicNameValuePair("drugName", drugName));		    	
    	// Any earlier callback gets tag2 set to "false" before the field is replaced by the new
    	// callback.
    	if(callback !=null) {
    		callback.setTag2("false");
    	}
    	//设置回调
    	callback = new DrugSuggestRequestCallback(this);
    	//发送请求
    	HttpHelper.sendPlainRequest(callback, "druglist.do", postParams);
    }
    
    /**
     * 显示药品信息
     */
    final void showDrugInfo() {
    	// fillDrugInfo reads the drugInfo field, so a parsed result must be stored there first;
    	// parseDrugInfo only returns its result.
    	fillDrugInfo();
    	drugInfoLayout.setVisibility(View.VISIBLE);
    	progressBar.setVisibility(View.GONE);
    }
    
    /**
     * 请求药品信息
     */
    final void requestDrugInfo(String drugId) {
    	List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("drugId", drugId));
		//设置回调
		callback = new DrugInfoRequestCallback(this);
    	//发送请求
    	HttpHelper.sendPlainRequest(callback, "druginfo.do", postParams);
    }
    
    /**
     * 解析药品信息
     * @param jsonString
     * @return
     */
    final DrugInfo parseDrugInfo(String jsonString) {
    	DrugInfo drugInfo = new DrugInfo();
    	try {
    		JSONObject dataObj = new JSONObject(jsonString);
			// As with the doctor profile, the drug is nested as a string; if any step throws, the
			// empty DrugInfo created above is returned.
			String drugInfoString = dataObj.getString("drugInfo");
			com.google.gson.Gson gson = new com.google.gson.Gson();
			Type typeOfDrugInfo = new DrugInfoTypeToken(this).getType();
			drugInfo = gson.fromJson(drugInfoString, typeOfDrugInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        return drugInfo;
    }
    
    /**
     * 填充药品信息
     */
    final void fillDrugInfo() {
    	// Each field falls back to 不详 when null or empty; only the drug name is shown without a
    	// label prefix.
    	if(drugInfo.getDrugName() != null && !drugInfo.getDrugName().equals("")) {
    		drugNameTv.setText(drugInfo.getDrugName());
    	} else {
    		drugNameTv.setText("不详");
    	}
    	if(drugInfo.getCompany() != null && !drugInfo.getCompany().equals("")) {
    		drugCompanyTv.setText("生产厂家: "+drugInfo.getCompany());
    	} else {
    		drugCompanyTv.setText("生产厂家: 不详");
    	}
    	if(drugInfo.getDrugSize() != null && !drugInfo.getDrugSize().equals("")) {
    		drugSizeTv.setText("药品型号: "+drugInfo.getDrugSize());
    	} else {
    		drugSizeTv.setText("药品型号: 不详");
    	}
    	if(drugInfo.getPrice()+"" != null && !(drugInfo.getPrice()+"").equals("")) {
    		// Shows price over amount, for example price 12.5 and amount 10 give ￥12.5/10.
    		drugPriceTv.setText("￥"+drugInfo.getPrice()+"/"+drugInfo.getDrugAmount());
    	} else {
    		drugPriceTv.setText("￥  不详");
    	}
    	if(drugInfo.getDrugType() != null && !drugInfo.getDrugType().equals("")) {
    		drugTypeTv.setText("处方类型: "+drugInfo.getDrugType());
    	} else {
    		drugTypeTv.setText("药品类型: 不详");
    	}
    	if(drugInfo.getDrugType1() != null && !drugInfo.getDrugType1().equals("")) {
    		drugType1Tv.setText("用药类型: "+drugInfo.getDrugType1());
    	} else {
    		drugType1Tv.setText("用药类型: 不详");
    	}
    	if(drugInfo.getPym() != null && !drugInfo.getPym().equals("")) {
    		drugPymTv.setText("拼音码: "+drugInfo.getPym());
    	} else {
    		drugPymTv.setText("拼音码: 不详");
    	}
    }
    
    /**
     * 下拉列表中药品的提示文字，形如“名称- 厂家”
     */
    final String suggestionText(DrugIdInfo drug) {
    	// For example, name A and company B give "A- B".
    	return drug.getName() + "- " + drug.getCompany();
    }

    /**
     * 解析搜索到的药品列表
     * @param jsonString
     */
    final List<DrugIdInfo> parseDrugIdList(String jsonString) {    	
    	List<DrugIdInfo> drugList = new ArrayList<DrugIdInfo>();    	
    	try {			
			JSONObject dataObj = new JSONObject(jsonString);
			// If the drugNames key is missing or parsing throws, the empty list created above is
			// returned.
			String drugListString = dataObj.getString("drugNames");							
			com.google.gson.Gson gson = new com.google.gson.Gson();	
			Type typeOfDrugList = new DrugIdListTypeToken(this).getType();
			drugList = gson.fromJson(drugListString, typeOfDrugList);	
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        return drugList;
    }
    /**
     * 初始化界面标题
     * @param title
     */
    public void initTitle(String title) {
    	TextView titleTv = (TextView) findViewById(R.id.top_title);
    	titleTv.setText(title);
    	leftBtn =(ImageButton) findViewById(R.id.left_btn1);
    	leftBtn.setOnClickListener(new FinishDrugSearchListener(this));
    }
    //初始化函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_search); 
		ViewUtils.inject(this);
		initTitle("药品查询");
		drugNameTv = (TextView) findViewById(R.id.drugname_tv);
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		//下拉列表
		searchEditText.setThreshold(1);
		searchEditText.setDropDownAnchor(R.id.input_drug_et);
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		searchEditText.setOnItemClickListener(new DrugItemClickListener(this));
	}
}
