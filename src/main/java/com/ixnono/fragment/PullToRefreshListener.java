package com.ixnono.fragment;

import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * 监听列表刷新
 */
class PullToRefreshListener implements k<GridView> {
    final FourthPageFragment fragment;

    PullToRefreshListener(final FourthPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * a reloads the whole app list.
     */
    @Override
    public void a(PullToRefreshBase<GridView> view) {
        fragment.loadAppList();
    }

    /**
     * b loads nothing and only shows a "Pull Up!" toast.
     */
    @Override
    public void b(PullToRefreshBase<GridView> view) {
        Toast.makeText(fragment.getActivity(), "Pull Up!", Toast.LENGTH_SHORT).show();
        fragment.pullRefreshGrid.l();
    }
}
