/*
 * WebView client for the area info page that keeps every link loading in the same view instead of
 * handing it to another app.
 */
package com.ixnono.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AreaWebViewClient
		 extends WebViewClient {
	private final AreaInfoActivity activity;

	AreaWebViewClient(AreaInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		int contentHeight = activity.webView.getContentHeight();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true stops the system from passing the link on to a
		// browser.
		view.loadUrl(url);
		return true; //返回true
	}
}
