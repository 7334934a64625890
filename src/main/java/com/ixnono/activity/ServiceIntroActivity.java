/*
 * Shows a service introduction for an area. onCreate sends target and areaId to areainfo.do, hands
 * the reply to a ServiceIntroCallback given this activity, and wires the back button. loadWebPage
 * sets the title and loads the matching page into a WebView. That WebView's page-start and
 * page-finish events drive showProgress and dismissProgress, so a dialog covers each page while it
 * loads.
 */
package com.ixnono.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ServiceIntroActivity extends Activity {
	private ImageButton backButton;
	WebView webView;
	/* 网络访问 */
	private ResultListener<String> httpCallback;
	/*进度条*/
    private ProgressDialog progressDialog = null;
    /**
     *加载页面 
     */
    private String areaInfoPath="areainfo.do";
	/*页面信息*/
	private String target = "service";	
	/*地区标识*/
	private int areaId = 1;	
	private TextView titleText;
	
	/**
	 * 请求地区页面信息
	 */
	private void requestAreaInfo() {	
		// Sends target and areaId as form fields, with the int areaId turned into text.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", target));
		params.add(new BasicNameValuePair("areaId", String.valueOf(areaId)));
		httpCallback = new ServiceIntroCallback(this);
		HttpHelper.sendPlainRequest(httpCallback,
				"areainfo.do", params);
	}
	private void setTitleBar(String title){
    	titleText = (TextView)findViewById(R.id.title);
    	titleText.setText(title);
    }
	
	@SuppressLint("SetJavaScriptEnabled")
	final void loadWebPage(){
		setTitleBar("业务介绍");
		webView = (WebView) findViewById(R.id.webView_area);
		// The query repeats the target and areaId that requestAreaInfo sends, e.g.
		// target=service&areaId=1, appended to areaInfoPath.
		webView.loadUrl("http://server.example:7001/HealthServer/"+areaInfoPath+"?target="+target+"&areaId="+areaId);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				// Each page start replaces any open dialog, so redirects do not stack dialogs.
				showProgress();
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				dismissProgress();
				super.onPageFinished(view, url);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps followed links inside this
				// WebView.
				view.loadUrl(url);
				return true;
			}
		});
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
	}
	/**
	 * Body and title are fixed, and back can't cancel the dialog, so it stays until onPageFinished
	 * dismisses it.
	 */
	final void showProgress(){
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle("正在获取业务信息");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	/**
	 * Acts only on a dialog that is showing, then drops the reference.
	 */
	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_intro);
		// Sent before the back button is wired; the callback handles the reply asynchronously.
		requestAreaInfo();
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ServiceIntroActivity.this.finish();
			}
		});
	}
}
