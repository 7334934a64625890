/*
 * Opens WeatherActivity from the third page. When a main fragment is set and the stored state is
 * not "isLogin", the login view is toggled instead.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.view.View;

import com.ixnono.activity.WeatherActivity;
import com.ixnono.entity.LoginInfo;

class ThirdPageWeatherClickListener implements View.OnClickListener {
	final ThirdPageFragment thirdFrag;

	ThirdPageWeatherClickListener(ThirdPageFragment thirdFrag) {
		this.thirdFrag = thirdFrag;
	}

	@Override
	public void onClick(View view) {
		try {
			// A missing main fragment bypasses the check. A failing state read is swallowed, so
			// WeatherActivity still opens.
			if (thirdFrag.mainFragment != null
					&& !LoginInfo.getLOGINSTATE(thirdFrag.getActivity())
							.equals("isLogin")) {
				thirdFrag.mainFragment.toggleLoginView();
				return;
			}

		} catch (Exception e) {
		}
		Intent intent = new Intent(thirdFrag.getActivity(),
				WeatherActivity.class);
		thirdFrag.startActivity(intent);
	}
}
