/*
 * Lets the user pick a city from a grid of names loaded from resources, by typing one into a
 * search box, or through the Baidu location SDK. onCreate builds the location client, applies its
 * options and registers myListener. It then wires the back and search buttons, the text watcher,
 * and the grid adapter and item listener, each of which receives this activity. parseCity turns a
 * located address into a bare city or district name, and requestLocation starts the client or asks
 * it for a fresh fix.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class SelectCity extends Activity {
	private ImageView backView;
	private GridView cityGrid;
	String[] cityNames;
	EditText cityInput;
	Button searchButton;
	String selectedCity;
	AlertDialog.Builder alertBuilder;
	ProgressDialog progressDialog;
	Intent resultIntent;
	/**
	 * 百度定位
	 * */
	public LocationClient mLocationClient = null;
	/**
	 * Created during field initialisation, so it holds this activity before onCreate runs;
	 * onCreate registers it with the client and onDestroy unregisters it.
	 */
	public BDLocationListener myListener = new LocateCallback(this);

	/**
	 * Trims an address to a place name using its suffix characters; address must be non-null or
	 * contains throws. A Beijing address with a district keeps the text between 市 and 区, so 北京市海淀区
	 * gives 海淀. A county keeps the text between the first 市 and 县, and two 市 keep the text between
	 * them, so 江苏省苏州市昆山市 gives 昆山. Otherwise 广东省广州市 gives 广州 and 上海市 gives 上海. When 县 appears
	 * without 市, indexOf returns -1, so the slice starts at index 0. Returns null when no rule
	 * matches.
	 */
	final String parseCity(String address) {
		String s = null;
		if (address.contains("北京市") && address.contains("区"))

		{
			s = address.substring(address.indexOf("市") + 1,
					address.indexOf("区"));
		} else if (address.contains("县")) {
			s = address.substring(address.indexOf("市") + 1,
					address.indexOf("县"));
		} else if (address.indexOf("市") != address.lastIndexOf("市")) {
			s = address.substring(address.indexOf("市") + 1,
					address.lastIndexOf("市"));
		} else {
			if (address.contains("省") && address.contains("市")) {
				s = address.substring(address.indexOf("省") + 1,
						address.indexOf("市"));
			} else if (address.contains("市")) {
				s = address.substring(0, address.indexOf("市"));
			}
		}
		return s;
	}

	/**
	 * Must run after mLocationClient is created. The scan span works out to 1000*60*60*24 =
	 * 86,400,000 ms.
	 */
	private void initLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("all");
		option.setCoorType("bd09ll");
		int span = 1000 * 60 * 60 * 24;// 24小时
		option.setScanSpan(span);// 设置发起定位请求的间隔时间为24小时
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		mLocationClient.setLocOption(option);
	}

	/**
	 * A stopped client is started, which triggers its first fix, and a running one is asked for
	 * another, so repeated calls never start it twice.
	 */
	final void requestLocation() {
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		} else {
			mLocationClient.requestLocation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_city);
		/*百度定位初始化*/
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(myListener);
		initLocationOption();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在定位...");
		progressDialog.setCanceledOnTouchOutside(false);
		cityNames = getResources().getStringArray(R.array.citys);
		cityGrid = (GridView) findViewById(R.id.city_list);
		backView = (ImageView) findViewById(R.id.back);
		cityInput = (EditText) findViewById(R.id.input_city);
		searchButton = (Button) findViewById(R.id.search);
		/*返回*/
		backView.setOnClickListener(new CitySearchClickListener(this));
		/*搜索*/
		searchButton.setOnClickListener(new CitySearchClickListener(this));

		cityInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int count,
					int after) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the search button only while the box holds text; clearing the box hides it
				// again.
				if (!s.toString().equals("")) {
					searchButton.setVisibility(View.VISIBLE);
				} else {
					searchButton.setVisibility(View.GONE);
				}
			}
		});
		cityGrid.setAdapter(new CityAdapter(this, this));
		cityGrid.setOnItemClickListener(new CityItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Any failure while unregistering is only logged, so super.onDestroy still runs.
		try {
			mLocationClient.unRegisterLocationListener(myListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
