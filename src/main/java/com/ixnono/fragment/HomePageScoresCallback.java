/*
 * Handles the response of a scores request made for the home page fragment. The JSON body is
 * parsed by Gson into a MealJsonObject. When the state code is missing or has no "error" text, the
 * scores are put on the fragment, the indicator is refreshed, the scores are persisted through
 * LoginInfo and the total is shown. Request failures and parse exceptions leave the fragment
 * unchanged.
 */
package com.ixnono.fragment;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.MealJsonObject;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class HomePageScoresCallback extends ResultListener<String> {
	final HomePageTestFrag homeFragment;

	HomePageScoresCallback(HomePageTestFrag frag) {
		homeFragment = frag;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("getSsMessageonSuccess", responseInfo.result);
		try {
			Gson gZ = new Gson();
			// The TypeToken subclass supplies the MealJsonObject type to Gson.
			MealJsonObject mo = gZ.fromJson(responseInfo.result,
					new MealJsonObjectToken(this).getType());
			// A null state code counts as success. "error-058" and any other code containing
			// "error" skip all four updates, so the fragment keeps its previous scores.
			if (mo.getStateCode() == null
					|| !mo.getStateCode().equals("error-058")) {
				if (mo.getStateCode() == null
						|| !mo.getStateCode().contains("error")) {
					homeFragment.scores = mo.getScores();
					homeFragment.updateIndicatorView();
					LoginInfo.setPublicScores(mo.getScores(), homeFragment.getActivity());
					homeFragment.showTotalScore();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public Context getContext() {
		// Returns null once the fragment is no longer attached to an activity.
		return homeFragment.getActivity() != null
				? homeFragment.getActivity().getApplicationContext()
				: null;
	}

}
