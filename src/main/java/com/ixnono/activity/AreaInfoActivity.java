/*
 * Shows one kind of area information (area, service or doctor), chosen by the intent extra
 * areaInfType. After onCreate sets the layout, loadInfo picks the title, request target and error
 * message. It then sends target and areaId to areainfo.do through an AreaInfoCallback that is
 * given this activity. loadWebPage shows the matching server page, and showProgress and
 * hideProgress manage a single modal progress dialog.
 */
package com.ixnono.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AreaInfoActivity extends Activity {

  WebView webView;
  private ImageButton backButton;
  private TextView titleView;
  private ResultListener<String> callback; 
  private ProgressDialog progressDialog = null;
  private String pagePath = "areainfo.do";
  private String target = "area";
  private String infoType = "area";
  private int areaId = 1;
  
  /**
   * loadInfo replaces this with a section-specific message. It keeps this default when the type
   * matches none of the three sections.
   */
  String errorMessage = "网络连接失败";
 
  private void loadInfo() {
    infoType = getIntent().getStringExtra("areaInfType");
    // An unknown type sets no title and leaves target at area.
    if (infoType.equals("area")) {
      setTopTitle("社区介绍");
      target ="area";
      errorMessage = "获取社区介绍信息失败";
    }
    else if (infoType.equals("service")) {
      setTopTitle("业务介绍");
      target ="service";
      errorMessage = "获取业务介绍信息失败";
    }
    else if (infoType.equals("doctor")) {
      setTopTitle("医生介绍");
      target ="doctor";
      errorMessage = "获取医生 介绍信息失败";
    }
    
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("target", target));
    params.add(new BasicNameValuePair("areaId", String.valueOf(this.areaId)));
    callback = new AreaInfoCallback(this);
    HttpHelper.sendPlainRequest(callback, "areainfo.do", params);
  }
  
  
  private void setTopTitle(String title) {
    titleView = (TextView) findViewById(R.id.top_title);
    titleView.setText(title);
  }
  
  @SuppressLint("SetJavaScriptEnabled")
  final void loadWebPage() {
    webView = (WebView) this.findViewById(R.id.webView_area);
    // Joins pagePath with target and areaId as query parameters, e.g.
    // areainfo.do?target=doctor&areaId=1.
    webView.loadUrl("http://app-server.example:7001/HealthServer/" + pagePath + "?target=" + target + "&areaId=" + this.areaId);
    webView.setWebViewClient(new AreaWebViewClient(this));
    webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setJavaScriptEnabled(true);
  }
  
  
  final void showProgress() {
    // Dismissing any earlier dialog first means only one dialog shows at a time.
    // setCancelable(false) stops the back key from closing it.
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("请稍后....");
    progressDialog.setTitle("正在获取 ");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  final void hideProgress() {
    // Returns at once when there is no dialog or it is already hidden, so extra calls do nothing.
    if (progressDialog == null || !progressDialog.isShowing())
      return;
    progressDialog.dismiss();
    progressDialog = null;
  }

  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.area_intro);
    loadInfo();
    backButton = (ImageButton)this.findViewById(R.id.left_btn1);
    backButton.setOnClickListener(new AreaInfoBackListener(this));
  }

  @Override
  protected void onDestroy() {
    // Dismisses the dialog before the window goes away, so no dialog is left attached to a
    // destroyed activity.
    hideProgress();
    super.onDestroy();
  }
}
