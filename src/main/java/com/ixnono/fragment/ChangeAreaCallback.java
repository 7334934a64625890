/*
 * Handles the reply to the area-list request for a ChangeAreaFragment: a successful body is parsed
 * into the fragment, and anything else falls back to the list from ApiResponses.getAreaList().
 */
package com.ixnono.fragment;

import android.content.Context;
import android.util.Log;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ChangeAreaCallback extends ResultListener<String> {
	final ChangeAreaFragment areaFrag;

	ChangeAreaCallback(ChangeAreaFragment areaFrag) {
		this.areaFrag = areaFrag;
	}

	@Override
	public void onStart() {}

	@Override
	public Context getContext() {
		return areaFrag.getActivity();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		areaFrag.areaList = ApiResponses.getAreaList();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e("areaList", arg0.result);
		// Only a body that ApiResponses.isSuccess accepts reaches parseAreaList; any other body
		// gets the same fallback as a network failure in onFailure.
		if (ApiResponses.isSuccess(arg0.result))
			areaFrag.parseAreaList(arg0.result);
		else
			areaFrag.areaList = ApiResponses.getAreaList();
		for (int i = 0; i < areaFrag.areaCount; i++) {
		}
	}
}
