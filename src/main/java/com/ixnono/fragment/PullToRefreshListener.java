package com.ixnono.fragment;

import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 监听列表刷新
 */
class PullToRefreshListener implements OnRefreshListener2<GridView> {
    final FourthPageFragment fragment;

    PullToRefreshListener(final FourthPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pulling down reloads the whole app list.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> view) {
        fragment.loadAppList();
    }

    /**
     * Pulling up loads nothing and only shows a "Pull Up!" toast.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> view) {
        Toast.makeText(fragment.getActivity(), "Pull Up!", Toast.LENGTH_SHORT).show();
        fragment.pullRefreshGrid.onRefreshComplete();
    }
}
