/*
 * Handles a page of extra images for the waterfall list. On success the parsed list replaces
 * activity.imageList and is appended to the adapter. An unsuccessful reply or an empty list shows
 * a no-more-images toast. Every outcome, failure included, stops the list's refresh indicator.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class MoreImagesCallback
		 extends ResultListener<String> {

	private final WaterFallActivity activity;

	MoreImagesCallback(WaterFallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Replaces the default start handling with nothing
	}

	@Override
	public void onFailure(HttpException e, String s) {
		Log.e("onFailure",s+"");
		activity.listView.stopRefresh();
		Toast.makeText(activity, "网络出错啦,请重新尝试", 1000).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("moreImageDbRequest",responseInfo.result+"");
		if(ApiResponses.isSuccess(responseInfo.result)) {
			if(activity.parseImageList(responseInfo.result) != null && activity.parseImageList(responseInfo.result).size()>0) {
				// imageList holds only the latest page, and the adapter accumulates the full set
				// by appending each page.
				activity.imageList = activity.parseImageList(responseInfo.result);
				activity.adapter.appendImages(activity.imageList);
			}else{
				Toast.makeText(activity, "没有更多图片", 1000).show();
			}
		}else {
			Toast.makeText(activity, "没有更多图片", 1000).show();
		}
		activity.listView.stopRefresh();
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
