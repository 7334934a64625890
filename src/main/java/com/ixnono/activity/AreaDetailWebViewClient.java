/*
 * Keeps every link clicked in the area-detail page inside the same WebView.
 */
package com.ixnono.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Web view client */
class AreaDetailWebViewClient extends WebViewClient {

	final AreaDetailModActivity activity;

	AreaDetailWebViewClient(AreaDetailModActivity activity) {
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
		// Loading the URL in this view and returning true keeps navigation here instead of passing
		// the link to another app.
		view.loadUrl(url);
		return true;
	}
}
