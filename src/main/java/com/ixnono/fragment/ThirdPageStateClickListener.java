/*
 * Opens PublicStateActivity from the third page. If a main fragment exists and the login state is
 * not "isLogin", it toggles the login view and returns.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.PublicStateActivity;
import com.ixnono.entity.LoginInfo;

class ThirdPageStateClickListener implements View.OnClickListener {
	final ThirdPageFragment thirdFrag;

	ThirdPageStateClickListener(ThirdPageFragment thirdFrag) {
		this.thirdFrag = thirdFrag;
	}
	@Override
	public void onClick(View view) {
		try {
			// The check is skipped when mainFragment is null. An exception here is ignored, and
			// the activity is started anyway.
			if (thirdFrag.mainFragment != null
					&& !LoginInfo.getLOGINSTATE(thirdFrag.getActivity())
							.equals("isLogin")) {
				thirdFrag.mainFragment.toggleLoginView();
				return;
			}

		} catch (Exception e) {
		}
		Intent intent = new Intent(thirdFrag.getActivity(),
				PublicStateActivity.class);
		thirdFrag.startActivity(intent);
	}
}
