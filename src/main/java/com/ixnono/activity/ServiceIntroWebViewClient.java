/*
 * WebViewClient for ServiceIntroActivity that keeps link navigation inside the activity's WebView.
 */
package com.ixnono.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServiceIntroWebViewClient extends WebViewClient {

    final ServiceIntroActivity activity;

    ServiceIntroWebViewClient(ServiceIntroActivity a) {
        activity = a;
    }

    /**
     * Loading the URL here and returning true keeps clicked links in this WebView instead of
     * handing them to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.webView.getContentHeight();

    }
}
