/*
 * Handles the server reply to the request sent by the activity's uploadRecords. When the reply has
 * records, they are prepended to the list and put at the front of shownRecords, and a background
 * thread rewrites the local table. An empty or unsuccessful reply, or a network failure, shows the
 * empty view, but only when the adapter holds nothing. Every path ends with resetPullUpState, so
 * the pull indicator never stays spinning.
 */
package com.ixnono.record;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class RecordRequestCallback extends ResultListener<String> {
    final TreatRecordActivityMod activity;

    RecordRequestCallback(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(HttpException e, String s) {
        //if network error, set the emptyview
        if(activity.adapter.getCount()==0)
        {
            TextView refreshTextView = (TextView)activity.emptyView.findViewById(R.id.refresh_tv);
            refreshTextView.setText("网络出错啦，点击重新加载");
            // The retry button is shown only for network errors. Clicking it runs reloadRecords
            // through RefreshClickListener.
            activity.refreshButton.setVisibility(View.VISIBLE);
            activity.pullListView.setEmptyView(activity.emptyView);
        }
        activity.resetPullUpState();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseData) {
        Log.e("SelectorDoctor2",responseData.result);
        // A reply that ApiResponses does not accept is treated like a reply with no records.
        if(ApiResponses.isSuccess(responseData.result)){
            // parseRecords returns an empty list when the JSON can't be read, so a malformed body
            // falls into the no-records branch.
            activity.newRecords= activity.parseRecords(responseData.result);

            if(activity.newRecords.size()>0){
                Log.e("zljlBef", activity.newRecords.size()+"");
                activity.showRecords(activity.newRecords);
                activity.resetPullUpState();
                // Inserting at index 0 keeps shownRecords newest-first. This matches the adapter
                // order and the first element that nextDateAfter reads for the next request.
                activity.shownRecords.addAll(0, activity.newRecords);

                //Store the new records in database using a child thread
                new SaveRecordsThread(this).start();
            }else{
                //if there is not record,set the emptyview
            	if (activity.adapter.getCount() == 0) {
                    TextView refreshTextView = (TextView)activity.emptyView.findViewById(R.id.refresh_tv);
                    refreshTextView.setText("没有诊疗记录");
                    // The server did answer here, so no retry button is offered, only the
                    // no-records message.
                    activity.refreshButton.setVisibility(View.GONE);
                    activity.pullListView.setEmptyView(activity.emptyView);
                }
                activity.resetPullUpState();
            }
        }else{
            //if there is not record,set the emptyview
            if (activity.adapter.getCount() == 0) {
                TextView refreshTextView = (TextView)activity.emptyView.findViewById(R.id.refresh_tv);
                refreshTextView.setText("没有诊疗记录");
                activity.refreshButton.setVisibility(View.GONE);
                activity.pullListView.setEmptyView(activity.emptyView);
            }
            activity.resetPullUpState();
        }
    }

    @Override
    public Context getContext() {
        // Gives ResultListener the activity as its context.
        return activity;
    }
}
