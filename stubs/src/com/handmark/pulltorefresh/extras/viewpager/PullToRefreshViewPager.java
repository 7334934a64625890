/*
 * Stands in for PullToRefreshViewPager of the PullToRefresh "extras" (sample code, not in the
 * served library): a PullToRefreshBase around a ViewPager (the app's MyViewPager2) that can be
 * pulled from its first page or past its last page.
 */
package com.handmark.pulltorefresh.extras.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnono.custom.MyViewPager2;

public class PullToRefreshViewPager extends PullToRefreshBase<MyViewPager2> {

	public PullToRefreshViewPager(Context context) {
		super(context);
	}

	public PullToRefreshViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.HORIZONTAL;
	}

	@Override
	protected MyViewPager2 createRefreshableView(Context context, AttributeSet attrs) {
		return new MyViewPager2(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		MyViewPager2 pager = getRefreshableView();
		return pager.getAdapter() != null && pager.getCurrentItem() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		MyViewPager2 pager = getRefreshableView();
		PagerAdapter adapter = pager.getAdapter();
		return adapter != null && pager.getCurrentItem() == adapter.getCount() - 1;
	}
}
