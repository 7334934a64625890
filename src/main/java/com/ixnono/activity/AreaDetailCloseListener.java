/*
 * Click handler that finishes AreaDetailActivity and plays the slide animations.
 */
package com.ixnono.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AreaDetailCloseListener implements OnClickListener {
	final AreaDetailActivity activity;

	AreaDetailCloseListener(AreaDetailActivity activity) {
		this.activity = activity;
	}

	// 关闭当前activity
	@Override
	public void onClick(View v) {
		this.activity.finish();
		// This call comes right after finish(), so the slide_in/slide_out pair replaces the
		// default exit transition.
		this.activity.overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
	}
}
