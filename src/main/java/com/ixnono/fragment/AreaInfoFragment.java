/*
 * Fragment that shows an introduction page in a WebView. The type ("area", "service" or "doctor")
 * and areaId come from the constructor or from saved state. The type picks the target query
 * parameter and an error text, and the page URL is then built from target and areaId and loaded.
 * onSaveInstanceState writes both values so onCreateView can restore them before loadIntro runs.
 */
package com.ixnono.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixnono.activity.R;

/**
 * ValidFragment is suppressed because of the argument constructor. Values passed there are lost
 * when the system recreates the fragment, which is why they are also written to the saved-state
 * bundle.
 */
@SuppressLint({"ValidFragment"})
public class AreaInfoFragment extends Fragment
    implements android.os.Handler.Callback
{

    public AreaInfoFragment()
    {
        target = "area";
        type = "area";
        progressDialog = null;
        errorMessage = "\u7F51\u7EDC\u8FDE\u63a5\u5931\u8d25";
    }

    public AreaInfoFragment(String introType, int id)
    {
        target = "area";
        type = "area";
        progressDialog = null;
        errorMessage = "\u7F51\u7EDC\u8FDE\u63a5\u5931\u8d25";
        type = introType;
        areaId = id;
    }

    private View rootView;
    WebView webView;
    private int areaId;
    private ProgressDialog progressDialog;
    private String target;
    private String type;
    private String errorMessage;

    @SuppressLint("NewApi")
    private void loadIntro()
    {
        // Any other type leaves target at its earlier value, "area" by default, so an unknown type
        // loads the area page.
        if(type.equals("area"))
        {
            target = "area";
            errorMessage = "\u83B7\u53D6\u793E\u533A\u4ECB\u7ECD\u4FE1\u606F\u5931\u8D25";
        } else
        if(type.equals("service"))
        {
            target = "service";
            errorMessage = "\u83B7\u53D6\u4E1A\u52A1\u4ECB\u7ECD\u4FE1\u606F\u5931\u8D25";
        } else
        if(type.equals("doctor"))
        {
            target = "doctor";
            errorMessage = "\u83b7\u53d6\u533b\u751f \u4ecb\u7ecd\u4fe1\u606f\u5931\u8d25";
        }
        webView = (WebView)rootView.findViewById(R.id.webView_area);
        webView.getSettings().setDisplayZoomControls(false);
        // For example, type "service" with areaId 5 puts target=service&areaId=5 in the query
        // string.
        webView.loadUrl((new StringBuilder("http://server.example:7001/HealthServer/areainfo.do?")).append("target=").append(target).append("&areaId=").append(areaId).toString());
        webView.setWebViewClient(new AreaInfoWebClient(this));
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public boolean handleMessage(Message message)
    {
        return false;
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = null;
        rootView = layoutinflater.inflate(R.layout.area_intro, null);
        // Saved state overrides the constructor values, so after recreation type and areaId come
        // from onSaveInstanceState.
        if(bundle != null)
        {
            type = bundle.getString("type");
            areaId = bundle.getInt("areaId");
        }
        loadIntro();
        return rootView;
    }

    public void onSaveInstanceState(Bundle bundle)
    {
        bundle.putInt("areaId", areaId);
        bundle.putString("type", type);
        super.onSaveInstanceState(bundle);
    }
}
