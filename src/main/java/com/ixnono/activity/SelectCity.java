package com.ixnono.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixnono.entity.UserUtils;

public class SelectCity extends Activity {
	private ImageView backView;
	private GridView cityGrid;
	String[] cityNames;
	EditText cityInput;
	Button searchButton;
	String selectedCity;
	AlertDialog.Builder dialogBuilder;
	ProgressDialog progressDialog;
	Intent intent;
	/**
	 * 百度定位
	 * */
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				String addrStr = location.getAddrStr();
				Log.e("addrStr", addrStr + "");				
				selectedCity = parseCity(addrStr);
				Log.i("MyLocationListenner", selectedCity);
				progressDialog.dismiss();
				mLocationClient.stop();
				UserUtils.saveCity(selectedCity, SelectCity.this);
				Intent intent = new Intent(SelectCity.this,
						MainActivity.class);
				startActivity(intent);
			}
		}
	};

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
			if (address.contains("省")) {
				s = address.substring(address.indexOf("省") + 1,
						address.indexOf("市"));
			} else if (address.contains("市")) {
				s = address.substring(0, address.indexOf("市"));
			}
		}
		return s;
	}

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

	final void requestLocation() {
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		} else {
			mLocationClient.requestLocation();
		}
	}

	/* 返回与搜索共用的点击处理 */
	private class ClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.search) {
				if (cityInput.getText() != null) {
					 UserUtils.saveCity(cityInput.getText().toString(), SelectCity.this);	
					 intent = new Intent(SelectCity.this,
								MainActivity.class);
					 finish();
					 SelectCity.this.startActivity(intent);
				}
			}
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
		backView.setOnClickListener(new ClickListener());
		/*搜索*/
		searchButton.setOnClickListener(new ClickListener());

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
				if (!s.toString().equals("")) {
					searchButton.setVisibility(View.VISIBLE);
				} else {
					searchButton.setVisibility(View.GONE);
				}
			}
		});
		cityGrid.setAdapter(new CityAdapter(this, this));
		cityGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				UserUtils.saveCity(cityNames[position], SelectCity.this);
				intent = new Intent(SelectCity.this,
						MainActivity.class);
				finish();
				SelectCity.this.startActivity(intent);

			}
		});
	}

	@Override
	protected void onDestroy() {
		try {
			mLocationClient.unRegisterLocationListener(myListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
