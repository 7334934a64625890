/*
 * Drives the AppList screen from the app list request. onStart shows the loading view, and a
 * network failure shows the error view with a toast. A success response fills appStores and binds
 * a new AppListAdapter to the list, or shows an error when there is nothing to list. getContext
 * gives the activity to ResultListener.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.custom.AppListAdapter;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AppListRequestCallback extends ResultListener<String> {
	final AppList appList;

	AppListRequestCallback(AppList appList) {
		this.appList = appList;
	}

	@Override
	public void onStart() {
		appList.showLoading();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onFailure(HttpException arg0, String msg) {
		Log.e("failure", "failure");
		appList.showError("获取应用列表失败，请重新尝试");
		Toast.makeText(appList, "获取应用列表失败，请重新尝试",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// On a server-side error, the parsed message goes to both the error view and a toast, and
		// the refresh button is made unclickable.
		if (ApiResponses.isSuccess(info.result)) {
			Log.e("doctorInfos", "doctorInfos" + info.result);
            // keep the previous list when the response holds no apps
            if(appList.parseApps(info.result)==null || appList.parseApps(info.result).size()==0);
            else appList.appStores = appList.parseApps(info.result);
            // This check sees either the fresh list or an earlier one, so an empty response after
            // a full one still rebuilds the adapter from the old apps. appStores must be non-null
            // here.
            if (appList.appStores.size() > 0) {
            	Log.e("size",""+appList.appStores.size());
            	appList.adapter = new AppListAdapter(appList);
            	Log.e("size",""+appList.appStores.size());
            	appList.adapter.setApps(appList.appStores);
            	appList.list.setAdapter(appList.adapter);
            	appList.showList();
            } else {
				appList.showError("没有应用列表");
				appList.refreshButton.setClickable(false);
				Toast.makeText(appList, "没有获取到应用列表信息", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			appList.showError(ApiResponses
					.parseErrorMessage(info.result));
			appList.refreshButton.setClickable(false);
			Toast.makeText(appList,
					ApiResponses.parseErrorMessage(info.result),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public Context getContext() {
		return appList;
	}

}
