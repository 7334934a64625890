/*
 * Shows an app's description and a button labelled either for updating or for downloading. Both
 * values come from Intent extras, and the click is handled by DownloadClickListener.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnono.entity.AppStore;

/**
 * 显示应用程序的详细信息，包括程序描述，下载按钮
 */
public class DetailAppActivity extends Activity {
	private TextView descTextView;
	private Button downloadButton;
	AppStore app;
	private boolean isUpdate;
	public void setTopTitle(String title) {
		TextView top = (TextView) findViewById(R.id.top_title);
		top.setText(title);
		ImageButton lb = (ImageButton) findViewById(R.id.left_btn1);
		lb.setOnClickListener(new DetailAppFinishClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_app_layout);
		setTopTitle("应用程序");
		descTextView = (TextView) findViewById(R.id.detail_tv);
		downloadButton = (Button) findViewById(R.id.download_btn);
		app = (AppStore) getIntent().getSerializableExtra("app");
		// With no "update" extra the flag defaults to true, so the update label is shown.
		isUpdate = getIntent().getBooleanExtra("update", true);
		// Requires an "app" extra, because getDesc is called on it directly.
		descTextView.setText(app.getDesc());
		if (isUpdate) {
			downloadButton.setText("点击更新程序");
		}else {
			downloadButton.setText("点击下载程序");
		}
		downloadButton.setOnClickListener(new DownloadClickListener(this));
	}
}
