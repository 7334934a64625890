/*
 * Per-cell click handler for the waterfall list. When the adapter holds images, it returns the
 * tapped position, the activity's page index and the whole image list to the caller through
 * setResult, with the activity's index as the result code, and then finishes the activity. Clicks
 * on an empty list do nothing.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.Serializable;

class ImageClickListener
		 implements View.OnClickListener {

	private final WaterFallAdapter adapter;
	private final int position;

	ImageClickListener(WaterFallAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Log.e("StaggeredAdapter", "clicked-" + position);
		if (adapter.images != null && adapter.images.size() > 0) {
			Intent intent = new Intent(adapter.activity, DailyPhotoActivity.class);
			intent.putExtra("fromWaterFallToDaily", "fromWaterFallToDaily");
			intent.putExtra("infosposition", position);
			intent.putExtra("currentPage", adapter.activity.pageIndex);
			intent.putExtra("infos", (Serializable) adapter.images);
			adapter.activity.setResult(adapter.activity.index, intent);
			adapter.activity.finish();
		}
	}
}
