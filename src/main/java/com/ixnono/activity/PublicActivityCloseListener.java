/*
 * Click handler that finishes PublicActivity and replaces its exit transition with the
 * slide_in/slide_out animations, which take effect because the call directly follows finish().
 */
package com.ixnono.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PublicActivityCloseListener implements OnClickListener {
	final PublicActivity activity;

	// 关闭当前activity
	@Override
	public void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
	}

	PublicActivityCloseListener(PublicActivity activity) {
		this.activity = activity;
	}
}
