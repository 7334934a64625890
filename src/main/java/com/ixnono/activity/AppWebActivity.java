/*
 * Opens the AppStore passed in the intent extra app in a WebView. It appends the local user's
 * account to the app's URL as a query parameter and shows the app's name as the title.
 */
package com.ixnono.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnono.entity.AppStore;
import com.ixnono.entity.UserInfoFactory;

public class AppWebActivity extends Activity {

  public void setTopTitle(String title) {
    TextView titleView = (TextView) findViewById(R.id.top_title);
    titleView.setText(title);
    ImageButton backButton = (ImageButton)this.findViewById(R.id.left_btn1);
    backButton.setOnClickListener(new AppWebBackListener(this));
  }
  
  WebView webView;
  private AppStore app;
  
  
  @SuppressLint("SetJavaScriptEnabled")
  private void loadWebPage() {
    String url = app.getUrl();
    try {
      if (url.charAt(url.length() - 1) == ('?'))
        url = url + "account=" + UserInfoFactory.getLocalUserInfo(this).getAccount();
      else
        url = url + "?account=" + UserInfoFactory.getLocalUserInfo(this).getAccount();
    } catch (Exception e) {
      e.printStackTrace();

    }
    
    setTopTitle(app.getName());
    webView = (WebView) this.findViewById(R.id.webView_area);
    webView.getSettings().setDisplayZoomControls(false);
    webView.loadUrl(url);
    webView.setWebViewClient(new AppWebViewClient(this));
    webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setJavaScriptEnabled(true);
  }
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.area_mod_detailfragment);
    // This must be set before loadWebPage runs, because that method reads its URL and name.
    app = (AppStore) getIntent().getSerializableExtra("app");
    loadWebPage(); 
  }
}
