/*
 * Keeps link navigation inside the area-info fragment's WebView and reads the page content height
 * once a page finishes loading.
 */
package com.ixnono.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AreaInfoWebClient extends WebViewClient {
	final AreaInfoFragment areaFragment;

	AreaInfoWebClient(AreaInfoFragment frag) {
		areaFragment = frag;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		areaFragment.webView.getContentHeight();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps each clicked link in this same view
		// instead of handing it to another app.
		view.loadUrl(url);
		return true;
	}
}
