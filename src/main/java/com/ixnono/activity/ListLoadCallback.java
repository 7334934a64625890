/*
 * Handles a full load of the information list for PullToRefreshListActivity. A parsed result
 * replaces the adapter's contents, and whenever the adapter ends up empty the empty view is shown
 * with a message. Both paths reset the pull mode: on failure before the empty check, on success
 * after it.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 加载数据的回调
 */
class ListLoadCallback extends ResultListener<String> {

    /**
     * Activity whose adapter, list, progress bar and empty view this callback updates.
     */
    final PullToRefreshListActivity activity;

    ListLoadCallback(PullToRefreshListActivity activity) {
            this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.e("start", "start");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        Log.e("load", "load");
    }

    /**
     * On failure the empty view is shown only when the adapter holds no items, so rows from an
     * earlier load stay visible. The progress bar is hidden here, as in the no-data case.
     */
    @Override
    public void onFailure(HttpException e, String msg) {
            Log.e("msg", "" + msg);
            activity.resetPullMode();
            if (activity.infoAdapter.getCount() == 0) {
                    TextView emptyText = (TextView) activity.emptyView.findViewById(R.id.refresh_tv);
                    emptyText.setText("网络出错了咯,请点击按钮重新加载");
                    activity.progressBar.setVisibility(View.GONE);
                    activity.refreshList.setEmptyView(activity.emptyView);
            }
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
            // The parsed list is stored on the activity; a null result leaves the adapter as it
            // was.
            activity.informations = activity.parseInformationList(info.result);

            if (activity.informations != null) {
                    // Clearing before adding makes this a replace, unlike ListRefreshCallback,
                    // which appends.
                    activity.infoAdapter.clear();
                    activity.infoAdapter.addItems(activity.informations);

                    Log.e("index", activity.pageIndex + "");
            }
            // Covers both a parsed empty list and a null parse on an already empty adapter; the
            // text says there is no information, unlike the network-error text used on failure.
            if (activity.infoAdapter.getCount() == 0) {
                    TextView emptyText = (TextView) activity.emptyView.findViewById(R.id.refresh_tv);
                    emptyText.setText("没有资讯信息");
                    activity.progressBar.setVisibility(View.GONE);
                    activity.refreshList.setEmptyView(activity.emptyView);
            }
                    activity.resetPullMode();
    }

    @Override
    public Context getContext() {
            return activity;
    }
}
