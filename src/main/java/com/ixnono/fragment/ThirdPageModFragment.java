/*
 * Shows the health records page: three rows from health_layout, each wired to its own click
 * listener class that keeps a reference back to this fragment. Before wiring the rows, it looks up
 * the fragment tagged "fragment" in the activity's support fragment manager and keeps it as
 * mainFragment. Errors from that lookup are logged and leave the field null.
 */
package com.ixnono.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnono.activity.R;
import com.lidroid.xutils.ViewUtils;

/**
 * 档案页面
 */
public class ThirdPageModFragment extends Fragment implements View.OnClickListener {

	@Override
	public void onClick(View v) {// 点击事件监听器
	}

	private View rootView;
	private RelativeLayout recordLayout;// 健康记录
	private RelativeLayout archiveLayout;// 健康档案
	private RelativeLayout indexLayout;// 健康指数
	private FragmentManager fragmentManager = null;
	MainFragment mainFragment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.health_layout, container, false);
		// The three rows must exist in health_layout; a missing one makes setOnClickListener below
		// throw.
		recordLayout = (RelativeLayout) rootView.findViewById(R.id.jkjl_rl);// 健康记录
		archiveLayout = (RelativeLayout) rootView.findViewById(R.id.jkdangan);// 健康档案
		indexLayout = (RelativeLayout) rootView.findViewById(R.id.jkindex_iv);// 健康指数
		// Needs an attached activity, and the tagged fragment must be a MainFragment or the cast
		// fails into the catch.
		try {
			fragmentManager = this.getActivity().getSupportFragmentManager();
			mainFragment = (MainFragment) fragmentManager
					.findFragmentByTag("fragment");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			fragmentManager = this.getActivity().getSupportFragmentManager();
			mainFragment = (MainFragment) fragmentManager
					.findFragmentByTag("fragment");
		} catch (Exception e) {
			e.printStackTrace();
		}
		recordLayout
				.setOnClickListener(new ThirdPageModChartClickListener(this));
		archiveLayout
				.setOnClickListener(new PersonalInfoClickListener(this));
		indexLayout.setOnClickListener(new HealthIndexClickListener(this));
		// Runs after the listeners are set; the rows were already fetched with findViewById, so
		// they do not depend on this call.
		ViewUtils.inject(rootView);
		return rootView;
	}

}
