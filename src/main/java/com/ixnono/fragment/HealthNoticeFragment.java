/*
 * Inflates the static reminder layout without a parent; the visibility hint override only passes
 * the call to the base class.
 */
package com.ixnono.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnono.activity.R;

public class HealthNoticeFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainPage = inflater.inflate(R.layout.remind, null);
		
		return mainPage;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
	}
	
}
