/*
 * Opens ListViewLineChartActivity from ThirdPageModFragment. If a main fragment is set and the
 * stored login state is not "isLogin", it toggles that fragment's login view instead.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.ListViewLineChartActivity;
import com.ixnono.entity.LoginInfo;

class ThirdPageModChartClickListener implements View.OnClickListener {
	final ThirdPageModFragment thirdModFrag;

	ThirdPageModChartClickListener(ThirdPageModFragment thirdModFrag) {
		this.thirdModFrag = thirdModFrag;
	}

	@Override
	public void onClick(View view) {
		try {
			// A null mainFragment skips the login check entirely. An exception while reading the
			// state is swallowed, so the chart still opens.
			if (thirdModFrag.mainFragment != null
					&& !LoginInfo.getLOGINSTATE(thirdModFrag.getActivity())
							.equals("isLogin")) {
				thirdModFrag.mainFragment.toggleLoginView();
				return;
			}

		} catch (Exception e) {
		}
		Intent intent = new Intent(thirdModFrag.getActivity(),
				ListViewLineChartActivity.class);
		thirdModFrag.startActivity(intent);
	}
}
