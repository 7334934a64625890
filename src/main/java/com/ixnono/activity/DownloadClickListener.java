/*
 * Click handler that passes the app's download URL to whatever activity handles ACTION_VIEW,
 * typically a browser, and shows a toast that the download has started.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

// 下载按钮事件
	class DownloadClickListener implements View.OnClickListener {
		final DetailAppActivity activity;

		DownloadClickListener(DetailAppActivity detailAppActivity) {
			activity=detailAppActivity;
		}

		@Override
		public void onClick(View arg0) {
			//跳转到浏览器下载
			try {
			Intent intent = new Intent();        
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(activity.app.getUrl());   
			Log.e("url",activity.app.getUrl());
			intent.setData(content_url);  
			// NEW_TASK starts the viewer in its own task. If anything in the block throws, for
			// example no activity handles the intent, the catch logs the URL and shows a
			// download-address error toast instead.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			Toast.makeText(activity, "正在下载版本", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("url",activity.app.getUrl()+"");
				Toast.makeText(activity, "下载地址出错", Toast.LENGTH_SHORT).show();
			}
		}
	}
