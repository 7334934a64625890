/*
 * Click handler that opens AreaDetailModActivity for the list screen's current area.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PullToRefreshListActivityAreaDetailListener implements OnClickListener {
	final PullToRefreshListActivity activity;

	PullToRefreshListActivityAreaDetailListener(
			PullToRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, AreaDetailModActivity.class);
		// Passes areaId under the extra key "areaId"; its value is read when the click happens,
		// not when the listener is built.
		intent.putExtra("areaId", this.activity.areaId);
		this.activity.startActivity(intent);
	}
}
