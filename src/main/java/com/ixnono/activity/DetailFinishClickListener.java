/*
 * Click handler that finishes the detail activity, then overrides its closing transition with the
 * shared slide animations.
 */
package com.ixnono.activity;

import android.view.View;

// 返回上一个页面
class DetailFinishClickListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailFinishClickListener(DetailActivity detailActivity) {
		activity=detailActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}

}
