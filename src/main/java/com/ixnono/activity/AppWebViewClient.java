/*
 * Keeps navigation inside the app's WebView: each link the page follows is loaded back into the
 * same view rather than handed to another app.
 */
package com.ixnono.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AppWebViewClient extends WebViewClient {
  final AppWebActivity activity;

  AppWebViewClient(AppWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    int webViewHeight = activity.webView.getContentHeight();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    // Returning true after loading the URL here tells the WebView that this client has handled the
    // navigation.
    return true;
  }
}
