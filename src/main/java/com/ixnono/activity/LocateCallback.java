/*
 * Receives a location fix for SelectCity. A fix with location type 161 and an address is turned
 * into a city name, saved as the weather city and returned to the caller with result code 1, after
 * which the activity finishes. Any other fix offers a retry dialog.
 */
package com.ixnono.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixnono.entity.LoginInfo;

// 百度地图相关监听
class LocateCallback implements BDLocationListener {
	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location is ignored, which leaves the progress dialog showing.
		if (null != location) {
			city.progressDialog.cancel();
			int errCode = location.getLocType();
			String name = location.getAddrStr();

			if (errCode == 161 && name != null) {

				System.out.println(name);
				city.selectedCity = city.parseCity(name);
				city.resultIntent = new Intent();
				city.resultIntent.putExtra("city", city.selectedCity);
				city.setResult(1, city.resultIntent);
				LoginInfo.setWEATHERCITY(city.selectedCity, city);
				city.finish();
			} else {
				city.alertBuilder = new AlertDialog.Builder(city);
				city.alertBuilder.setTitle("提示");
				city.alertBuilder.setMessage("自动定位失败。");
				city.alertBuilder.setPositiveButton("重试", new LocateRetryListener(this));
				city.alertBuilder.setNegativeButton("取消", null);
				// The dialog is not cancelable, so the back key cannot close it. The cancel
				// button, despite its null listener, still closes the dialog.
				city.alertBuilder.setCancelable(false);
				city.alertBuilder.show();
			}
		}
	}

	final SelectCity city;

	LocateCallback(SelectCity selectCity) {
		city = selectCity;
	}
}
