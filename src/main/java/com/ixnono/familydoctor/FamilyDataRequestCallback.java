/*
 * Callback for the family health data request. It shows a progress dialog when the request starts.
 * On a successful body it stores the raw result in activity.date, pages it as a GXYResponse list
 * and shows the last page. A failed request or an unsuccessful body dismisses the dialog and calls
 * showState with 3 or 2. The tab and paging listeners later reuse the stored date string.
 */
package com.ixnono.familydoctor;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixnono.entity.GXYResponse;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class FamilyDataRequestCallback extends ResultListener<String>
{
    final FamilyActivity activity;

    FamilyDataRequestCallback(FamilyActivity familyactivity)
    {
        super();
        activity = familyactivity;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        activity.dismissProgressDialog();
        activity.showState(3);
    }

    @Override
    public void onStart()
    {
        activity.showProgressDialog("\u6B63\u5728\u83B7\u53D6\u5065\u5EB7\u4FE1\u606F");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        activity.dismissProgressDialog();
        // ApiResponses.isSuccess decides from the body text, not the HTTP status, whether the data
        // is usable.
        if(ApiResponses.isSuccess(responseinfo.result))
        {
            Log.e("arg0.result", responseinfo.result);
            activity.date = responseinfo.result;
            List<GXYResponse> list = activity.parseGxyList(activity.date);
            // Page count is rounded up, e.g. 21 entries with a pageSize of 10 give 3 pages.
            if(list.size() % FamilyActivity.pageSize == 0)
                activity.maxPage = list.size() / FamilyActivity.pageSize;
            else
                activity.maxPage = 1 + list.size() / FamilyActivity.pageSize;
            activity.currentPage = activity.maxPage;
            activity.showPageData(activity.mode, responseinfo.result, activity.currentPage);
        } else
        {
            Log.e("data", responseinfo.result);
            // An error body is not stored, so date is empty afterwards.
            activity.date = "";
            Toast.makeText(activity, ApiResponses.parseErrorMessage(responseinfo.result), Toast.LENGTH_SHORT).show();
            activity.showState(2);
        }
    }

    @Override
    public Context getContext()
    {
        return activity;
    }
}
