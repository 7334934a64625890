/*
 * Click handler that finishes PullToRefreshListActivity; the transition override follows finish()
 * directly, so slide_in/slide_out replace the default exit animation.
 */
package com.ixnono.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PullToRefreshListActivityBackListener implements OnClickListener {
	final PullToRefreshListActivity activity;

	PullToRefreshListActivityBackListener(PullToRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
	}
}
