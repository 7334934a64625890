/*
 * Retry button handler for the failed-location dialog. With no network it only shows a toast;
 * otherwise it shows the progress dialog again and starts a new location request.
 */
package com.ixnono.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixnono.net.HttpHelper;

// 自动定位失败对话框重试按钮监听
class LocateRetryListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!(HttpHelper.isNetworkAvailable(locateCallback.city) )) {
			Toast.makeText(locateCallback.city, "网络异常,请检查网络设置",
					Toast.LENGTH_SHORT).show();
		} else {
			// LocateCallback cancelled this dialog, so it is shown again while the next fix is
			// awaited.
			locateCallback.city.progressDialog.show();
			locateCallback.city.requestLocation();
		}
	}

	final LocateCallback locateCallback;

	LocateRetryListener(LocateCallback callback) {
		locateCallback = callback;
	}
}
