/*
 * WebViewClient for information detail pages. It keeps every link inside the same WebView by
 * loading it there and returning true, so no other app is asked to open it.
 */
package com.ixnono.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 资讯详情的 Web view client */
class InfoWebViewClient extends WebViewClient {

	final InformationsActivity activity;

	InfoWebViewClient(InformationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		activity.webView.getContentHeight();
	}

	// 设置覆盖网页访问链接
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
