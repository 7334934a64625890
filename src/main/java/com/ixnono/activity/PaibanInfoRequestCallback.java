/*
 * Handles the schedule request of DorctorIntroActivity. onStart shows the loading view, and a
 * failure hides it and shows a toast. A success response shows the schedule content and stores the
 * parsed entries in paibanInfos unless they are null or empty. It then either fills paibanAdapter
 * or writes a no-schedule note into refreshTv. An error response only hides the loading view.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PaibanInfoRequestCallback extends ResultListener<String> {
	final DorctorIntroActivity introActivity;

	PaibanInfoRequestCallback(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}

	@Override
	public void onStart() {
		this.introActivity.showLoading();
		Log.e("PaibanInfos", "start");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		this.introActivity.hideLoading();
		Toast.makeText(this.introActivity, "获取医生排班信息失败，请重新尝试",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		if (ApiResponses.isSuccess(info.result)) {
			this.introActivity.showPaibanContent();
			// keep the previous schedule when the response holds none
			if(this.introActivity.parsePaibanInfos(info.result)==null || this.introActivity.parsePaibanInfos(info.result).size()==0);
			else this.introActivity.paibanInfos = this.introActivity.parsePaibanInfos(info.result);
			// A non-empty list kept from an earlier response also takes this branch, so an empty
			// answer refills the adapter with the previous schedule. paibanInfos must be non-null
			// here.
			if (this.introActivity.paibanInfos.size() > 0) {
				this.introActivity.paibanAdapter
						.setItems(this.introActivity.paibanInfos);
				Log.e("PaibanInfos", "PaibanInfos"+info.result);
			} else {
				this.introActivity.hideLoading();
				this.introActivity.refreshTv.setText("该医生没有排班");
			}
		} else {

			this.introActivity.hideLoading();
		}
	}

	@Override
	public Context getContext() {
		return this.introActivity;
	}
}
