/*
 * Handles the drug detail response for DrugSearchAvtivity. onFailure and onSuccess both begin by
 * hiding the loading indicator that onStart showed. A success response reveals the scroll view and
 * detail layout, closes the suggestion dropdown, parses the body into drugInfo and renders it. An
 * error response only shows a "not found" toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class DrugInfoRequestCallback extends ResultListener<String> {
	final DrugSearchAvtivity drugSearchActivity;

	DrugInfoRequestCallback(DrugSearchAvtivity avtivity) {
		drugSearchActivity = avtivity;
	}

	@Override
	public void onStart() {
		drugSearchActivity.showLoading();
	}

	@Override
	public void onFailure(HttpException arg0, String msg) {
		drugSearchActivity.hideLoading();
		Toast.makeText(drugSearchActivity, "访问失败",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// The indicator is hidden before the result is checked, so it goes away on both the found
		// and the not-found path.
		drugSearchActivity.hideLoading();
		if (ApiResponses.isSuccess(info.result)) {
			drugSearchActivity.scrollView.setVisibility(View.VISIBLE);
			drugSearchActivity.drugInfoLayout
					.setVisibility(View.VISIBLE);
			drugSearchActivity.hideSuggestions();
			drugSearchActivity.drugInfo = drugSearchActivity
					.parseDrugInfo(info.result);
			drugSearchActivity.showDrugInfo();
			Log.e("drugInfo", info.result);
		} else {
			Toast.makeText(drugSearchActivity, "没有您查询的药品",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public Context getContext() {
		return drugSearchActivity;
	}
}
