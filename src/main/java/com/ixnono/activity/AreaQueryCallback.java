/*
 * Handles the area query request and drives the activity's progress indicator. On success it fills
 * the activity's area list, picks the area whose id matches the activity's areaId and draws that
 * area's organizations. On a network failure or a failed API result, it shows the info panel and a
 * toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AreaQueryCallback extends ResultListener<String>{
	final AreaMapActivity activity;
	AreaQueryCallback(AreaMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
		activity.showProgress("正在查询就医地图");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dismissProgress();
		activity.showInfoPanel();
		Toast.makeText(activity, "访问失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dismissProgress();
		if(ApiResponses.isSuccess(info.result)){
			Log.e("AreaMapActivity", info.result);
			activity.areaList = activity.parseAreaList(info.result);
			if(activity.areaList.size()!=0){
				// Finds the first position whose area id, compared as a string, equals areaId. If
				// no area matches, areaIndex keeps its previous value.
				for(int i=0;i<activity.areaList.size();i++){
					if(activity.areaList.get(i).getAreaId().equals(activity.areaId+"")){
						activity.areaIndex = i;
						break;
					}
				}
				
				// The list is known to be non-empty here. areaIndex must still be in range for it,
				// or this get call fails.
				activity.areaTextView.setText(activity.areaList.get(activity.areaIndex).getAreaName());
				activity.showOrgs(activity.areaList.get(activity.areaIndex));
			}else{
				Toast.makeText(activity, "该社区不存在就医机构", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, ApiResponses.parseErrorMessage(info.result), Toast.LENGTH_SHORT).show();
			activity.showInfoPanel();
		}
		
	}
	/**
	 * Returns the activity as this callback's context.
	 */
	@Override
	public Context getContext() {
		return activity;
	}

}
