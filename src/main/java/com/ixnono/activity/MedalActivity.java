/*
 * Shows the user's medals in a grid filled from the mymedal.do reply, switching between grid,
 * failure and empty layouts through the show methods. onCreate registers the activity in the MyApp
 * activity list, finds the views, sets the title bar and sends the request. onDestroy removes the
 * activity from that list, and onBackPressed uses the list size to choose between opening
 * MenuActivity and a normal back.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.custom.MedalGridAdapter;
import com.ixnono.custom.MyApp;
import com.ixnono.entity.MedalDB;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class MedalActivity extends Activity {

	private GridView gridView;

	private LinearLayout gridLayout;

	private LinearLayout failureLayout;

	private LinearLayout emptyLayout;

	private ProgressBar progressBar;

	private ResultListener<String> requestCallback;

	Button refreshButton;

	TextView refreshText;

	MedalGridAdapter adapter;

	List<MedalDB> medals = new ArrayList<MedalDB>();

	/**
	 * The medals field is decoded with Gson into a list of the type MedalListTypeToken supplies;
	 * any exception, including a missing field, returns the empty list made above.
	 */
	final List<MedalDB> parseMedals(final String result) {
		List<MedalDB> ret = new ArrayList<MedalDB>();
		try {
			String medalsJson = new JSONObject(result).getString("medals");
			ret = new Gson().fromJson(medalsJson,
					new MedalListTypeToken(this).getType());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	final void showGrid() {
		this.gridLayout.setVisibility(View.VISIBLE);
		this.failureLayout.setVisibility(View.GONE);
	}

	/**
	 * Failure and empty states share failureLayout: showFailure keeps the progress bar visible,
	 * while showEmpty hides it and shows the no-data view.
	 */
	final void showFailure() {
		this.gridLayout.setVisibility(View.GONE);
		this.failureLayout.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.emptyLayout.setVisibility(View.GONE);
	}

	final void showEmpty() {
		this.gridLayout.setVisibility(View.GONE);
		this.failureLayout.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.VISIBLE);
	}

	public void initViews() {

		this.refreshButton = (Button) this.findViewById(R.id.refresh_btn);

		this.refreshText = (TextView) this.findViewById(R.id.refresh_tv);

		this.gridView = (GridView) this.findViewById(R.id.listview);

		// A cache color hint of 0 is transparent, so the grid's own background stays visible while
		// scrolling.
		this.gridView.setCacheColorHint(0);

		this.gridLayout = (LinearLayout) this.findViewById(R.id.gridviewlayout);

		this.failureLayout = (LinearLayout) this.findViewById(R.id.failurelayout);

		this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);

		this.emptyLayout = (LinearLayout) this.findViewById(R.id.layout_nodata);

		this.refreshButton.setOnClickListener(new MedalReloadClickListener(this));

		adapter = new MedalGridAdapter(this);

		this.gridView.setAdapter(adapter);

		this.gridView.setOnItemClickListener(new MedalItemClickListener(this));
	}

	public void setTitleText(final String title) {
		((TextView) this.findViewById(R.id.top_title)).setText(title);
		((ImageButton) this.findViewById(R.id.left_btn1)).setOnClickListener(new MedalBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.medal_gridview);

		// Registered on every creation, including a recreation from saved state, because
		// onDestroy removes the old instance.
		this.registerActivity();

		this.initViews();

		this.setTitleText("我的勋章");

		this.loadMedals();

	}

	/**
	 * Sends no parameters, and the reply goes to MedalsCallback, kept in requestCallback.
	 */
	public void loadMedals() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		this.requestCallback = new MedalsCallback(this);
		HttpHelper.sendPlainRequest(requestCallback, "mymedal.do", params);
	}

	public void registerActivity() {
		MyApp app = (MyApp) getApplicationContext();

		// The logged size is taken before this activity is added.
		Log.e("activitysize", String.valueOf(app.getActivities().size()));

		app.addActivity(this);
	}

	public void unregisterActivity() {
		MyApp app = (MyApp) getApplicationContext();
		app.removeActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterActivity();
	}

	@Override
	public void onBackPressed() {
		MyApp app = (MyApp) getApplicationContext();

		// A size of 1 means this is the only registered activity, so a normal back would leave
		// none behind it; MenuActivity is started in a new task instead and this one finishes.
		if (app.getActivities().size() == 1) {
			Log.e("yes", "true");
			Intent intent = new Intent(MedalActivity.this, MenuActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} else {
			Log.e("activitiesSizeTongzhIDan",
					String.valueOf(app.getActivities().size()));
			super.onBackPressed();
		}
	}
}
