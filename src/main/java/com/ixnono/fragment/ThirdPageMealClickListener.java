/*
 * Opens MealIndexActivity from the third page. When the page has a main fragment and the stored
 * login state is not "isLogin", it toggles the login view instead and returns.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.MealIndexActivity;
import com.ixnono.entity.LoginInfo;

class ThirdPageMealClickListener implements View.OnClickListener {
	final ThirdPageFragment thirdFrag;

	ThirdPageMealClickListener(ThirdPageFragment thirdFrag) {
		this.thirdFrag = thirdFrag;
	}

	@Override
	public void onClick(View view) {
		try {
			// If reading the login state throws, the exception is swallowed and the activity still
			// opens; with no main fragment the check is skipped.
			if (thirdFrag.mainFragment != null
					&& !LoginInfo.getLOGINSTATE(thirdFrag.getActivity())
							.equals("isLogin")) {
				thirdFrag.mainFragment.toggleLoginView();
				return;
			}

		} catch (Exception e) {
		}
		Intent intent = new Intent(thirdFrag.getActivity(), MealIndexActivity.class);
		thirdFrag.startActivity(intent);
	}
}
