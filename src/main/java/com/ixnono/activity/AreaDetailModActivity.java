/*
 * Shows the area introduction page for one area in a WebView. The area id comes from the intent
 * extra areaId and falls back to 1 when that extra is missing or empty.
 */
package com.ixnono.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

public class AreaDetailModActivity extends Activity {

  /**
   * Also wires the back button, so it must run after setContentView.
   */
  public void setTopTitle(String title) {
    TextView titleView = (TextView) findViewById(R.id.top_title);
    titleView.setText(title);
    ImageButton backButton = (ImageButton)this.findViewById(R.id.left_btn1);
    backButton.setOnClickListener(new AreaDetailBackListener(this));
  }
  
  
  public int areaId = 1;
  WebView webView;
  private String target = "area";
  
  
  @SuppressLint("SetJavaScriptEnabled")
  private void loadAreaPage() {
    // Always asks for the area section. The URL carries target and areaId as query parameters,
    // e.g. target=area&areaId=3.
    target = "area";
    webView = (WebView) this.findViewById(R.id.webView_area);
    webView.getSettings().setDisplayZoomControls(false);
    webView.loadUrl("http://app-server.example:7001/HealthServer/areainfo.do?target=" + target + "&areaId=" + areaId);
    Log.e("webviewareadetail","http://app-server.example:7001/HealthServer/areainfo.do?target=" + target + "&areaId=" + areaId);
    webView.setWebViewClient(new AreaDetailWebViewClient(this));
    webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setJavaScriptEnabled(true);
  }
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.area_mod_detailfragment);
    setTopTitle("社区介绍");
    Intent intent = getIntent();
    if (intent.getStringExtra("areaId") == null
        || intent.getStringExtra("areaId").equals(""))
      areaId = 1;
    else
      areaId = Integer.parseInt(intent.getStringExtra("areaId"));
    // Runs last so that areaId is already parsed when the URL is built.
    loadAreaPage(); 
  }
}
