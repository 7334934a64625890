/*
 * Shows the index layout's five image buttons and gives each one its own click listener class,
 * which keeps a reference back to this fragment. During view creation it also looks up the
 * fragment tagged "fragment" in the activity's support fragment manager and keeps it as
 * mainFragment. A missing tag leaves that field null, and a wrong type or a detached activity
 * throws an exception that is caught and logged, also leaving it null.
 */
package com.ixnono.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ixnono.activity.R;
import com.ixnono.custom.FragmentViewPagerAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ThirdPageFragment extends Fragment implements View.OnClickListener {
	@ViewInject(R.id.xq)
	private ImageButton xqButton;

	@ViewInject(R.id.ss)
	private ImageButton ssButton;

	@ViewInject(R.id.yd)
	private ImageButton ydButton;

	@ViewInject(R.id.zt)
	private ImageButton ztButton;

	@ViewInject(R.id.hj)
	private ImageButton hjButton;

	private View rootView;

	@Override
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.index, container, false);
		// Only the view is passed, not this fragment, so the buttons are assigned explicitly with
		// findViewById below.
		ViewUtils.inject(rootView);
		try {
			// Needs an attached activity. The cast requires the tagged fragment to be a
			// MainFragment, and either failure lands in the catch.
			fragmentManager = this.getActivity().getSupportFragmentManager();
			mainFragment = (MainFragment) fragmentManager
					.findFragmentByTag("fragment");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Each button must exist in the index layout, or setting its listener throws before the
		// view is returned.
		xqButton = (ImageButton) rootView.findViewById(R.id.xq);
		xqButton.setOnClickListener(new ThirdPagePublicClickListener(this));
		ssButton = (ImageButton) rootView.findViewById(R.id.ss);
		ssButton.setOnClickListener(new ThirdPageMealClickListener(this));
		ydButton = (ImageButton) rootView.findViewById(R.id.yd);
		ydButton.setOnClickListener(new ThirdPageSportsClickListener(this));
		ztButton = (ImageButton) rootView.findViewById(R.id.zt);
		ztButton.setOnClickListener(new ThirdPageStateClickListener(this));
		hjButton = (ImageButton) rootView.findViewById(R.id.hj);
		hjButton.setOnClickListener(new ThirdPageWeatherClickListener(this));
		return rootView;
	}

	private FragmentManager fragmentManager = null;
	public List<Fragment> fragments = new ArrayList<Fragment>();
	FragmentViewPagerAdapter pagerAdapter = null;
	MainFragment mainFragment = null;
}
