/*
 * Shows one information item's page in a WebView. onCreate reads the Serializable "infor" extra.
 * Only when it is present does it cast the extra to Information and pass its id to loadInfo.
 * loadInfo sets the title, builds the page address from that id and loads it with zoom,
 * JavaScript, a wide viewport and a single-column layout.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnono.entity.Information;

public class InformationsActivity extends Activity {
	private ImageButton backButton;
	public void initTopBar(String title) {
		TextView titleTextView = (TextView) findViewById(R.id.top_title);
		titleTextView.setText(title);
		backButton = (ImageButton) findViewById(R.id.left_btn1);
		backButton.setOnClickListener(new InformationsCloseListener(this));
	}
	WebView webView;
	private void loadInfo(String infoId) {
		initTopBar("资讯详情");
		webView = (WebView) findViewById(R.id.webView_area);
		// Built-in zoom is turned on below, but its on-screen buttons are hidden here, which
		// leaves pinch zoom.
		webView.getSettings().setDisplayZoomControls(false);
		String url = "http://health.example:7001/HealthServer/info.do?infoId=" + infoId;
		webView.loadUrl(url);
		webView.setWebViewClient(new InfoWebViewClient(this));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infodetai);
		Intent intent = getIntent();
		Object object = intent.getSerializableExtra("infor");
		// Without the extra the layout is shown with no title set, no back listener and no page
		// loaded.
		if (object != null) {
			String infoId = ((Information) object).getInfoId();
			Log.e("infor", infoId);
			loadInfo(infoId);
		}
	}
}
