/*
 * Shows a fixed list of Fragments as ViewPager pages by adding each fragment to the
 * FragmentManager on first use and placing its view into the pager. The constructor registers the
 * adapter with the pager. Page-change callbacks pause the old page's fragment and resume the new
 * one, then forward to an optional listener.
 */
package com.ixnono.custom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	private FragmentManager fragmentManager;
	private List<Fragment> fragments;
	private ViewPager viewPager;
	/**
	 * Index of the page treated as current; starts at 0, matching the pager's initial page, and is
	 * read by onPageSelected to pause the outgoing fragment.
	 */
	private int currentPosition = 0;
	private PageChangeListener pageScrollListener;

	public FragmentViewPagerAdapter(FragmentManager fm, ViewPager vp,
									List<Fragment> f) {
		this.fragments = f;
		this.fragmentManager = fm;
		this.viewPager = vp;
		// The adapter registers itself, so the pager can start asking for pages as soon as
		// construction ends.
		this.viewPager.setAdapter(this);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view is detached; the fragment stays added to the manager, so instantiateItem
		// later reuses it without a new transaction.
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);

		// The fragment is added without a container and is tagged with its class's simple name.
		if (!fragment.isAdded()) { // 如果fragment还没有added
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commitAllowingStateLoss();
			/**
			 * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
			 * 会在进程的主线程中，用异步的方式来执行。 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
			 * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
			 */
			fragmentManager.executePendingTransactions();
		}
		// Reattaching is skipped when the view is already in a parent.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}
		// The page's key is the fragment's view, so isViewFromObject can match by identity.
		return fragment.getView();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (pageScrollListener != null) {
			pageScrollListener.onPageScrollStateChanged(arg0);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		if (pageScrollListener != null) {
			pageScrollListener.onPageScrolled(arg0, arg1, arg2);
		}

	}

	@Override
	public void onPageSelected(int position) {
		// The outgoing fragment is paused before the incoming one is resumed; the incoming one is
		// resumed only if it was already added.
		fragments.get(currentPosition).onPause(); // 调用切换前Fragment的onPause()
		if (fragments.get(position).isAdded()) {
			fragments.get(position).onResume();
		}
		currentPosition = position;
		if (pageScrollListener != null) {
			pageScrollListener.onPageSelected(position);
		}
	}
}
