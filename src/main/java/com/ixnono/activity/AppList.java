/*
 * Fetches a list of apps from the server and shows either a loading, list or error state. onCreate
 * binds the views and calls loadApps, which sends a plain request for apps.do through an
 * AppListRequestCallback that holds this activity. parseApps turns a response body into AppStore
 * objects with Gson. Each show method makes exactly one of the list, the progress bar and the
 * empty view visible, so the states can be switched in any order.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.custom.AppListAdapter;
import com.ixnono.entity.AppStore;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppList extends Activity {
  
  ListView list;
  private ProgressBar progressBar;
  private View emptyView;
  Button refreshButton;
  AppListAdapter adapter;
  private ResultListener<String> callback; 
  List<AppStore> appStores = new ArrayList<AppStore>();
  
  final void showLoading() {
    this.list.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.VISIBLE);
    this.emptyView.setVisibility(View.GONE);
  }
  
  
  final void showError(String msg) {
    this.list.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.emptyView.setVisibility(View.VISIBLE);
    // The message goes into the text view inside the empty view, which also holds the refresh
    // button.
    TextView rTextView = (TextView) emptyView.findViewById(R.id.refresh_tv);
    rTextView.setText(msg);
  }
  
  
  final void showList() {
    this.list.setVisibility(View.VISIBLE);
    this.progressBar.setVisibility(View.GONE);
    this.emptyView.setVisibility(View.GONE);
  }


  /**
   * Expects a JSON object whose apps key holds the list, e.g. {"apps":[...]}, and hands that text
   * to Gson with a list type token. Returns null when the body is not JSON, has no apps key, or
   * cannot be mapped.
   */
  public List<AppStore> parseApps(String jsonStrings) {
     List<AppStore> AppStores = null;
    try {
      JSONObject jsonObject = new JSONObject(jsonStrings);
      String jsonListStrings = jsonObject.getString("apps");

      AppStores = new Gson().fromJson(jsonListStrings,
          new AppStoreListTypeToken(this).getType());

    } catch (Exception e) {
      e.printStackTrace();
    } 
    return AppStores;
  }

  /**
   * Each call replaces the stored callback with a new one bound to this activity.
   */
  public void loadApps() {
    callback = new AppListRequestCallback(this);
    HttpHelper.sendPlainRequest(callback, "apps.do", null);
  }
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.applist);
    setTitle("应用列表");
    list = (ListView)findViewById(R.id.select_doctor_exlist);;
    progressBar = (ProgressBar) findViewById(R.id.myprogress);
    emptyView = findViewById(R.id.empty_rel);
    refreshButton = (Button) emptyView.findViewById(R.id.refresh_btn);
    loadApps();
  }
}
