/*
 * Shows a paged, pull-to-refresh list of service evaluations and lets the user add or view one per
 * row. The first page loads when the window first gains focus, and again on each pull from the top
 * or tap of the empty-view refresh button. When the last row becomes visible, the next page is
 * fetched after a configured delay. Each load posts a page index to evalist.do, and the reply goes
 * to a refresh or load-more callback given this activity. addView attaches the row click handlers,
 * and submitEvaluation posts the values held in tranFlow, evaDesc and evaContent.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnono.custom.CustomDialog;
import com.ixnono.custom.EvaluateAdapter;
import com.ixnono.entity.EvaluateInfo;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ServiceEvaluateActivity extends Activity implements
		OnClickListener, ItemViewHost {

	Mode currentMode;
	PullToRefreshListView listView;
	EvaluateAdapter adapter;
	private ProgressDialog progressDialog = null;
	private ResultListener<String> httpCallback;
	List<EvaluateInfo> evaluateList = new ArrayList<EvaluateInfo>();
	/**
	 * One-based page number of the latest request; loadFirstPage resets it to 1 and loadNextPage
	 * recomputes it from the adapter.
	 */
	int pageIndex = 1;
	int pageSize = 10;
	String tranFlow;
	String evaDesc;
	String evaContent;
	private ImageButton backButton;
	/**
	 * Cleared after the first focus gain, so the initial load in onWindowFocusChanged happens only
	 * once.
	 */
	private boolean needsInitialRefresh = true;
	/**
	 * 数据为空时所显示的view
	 */
	View emptyView;
	Button refreshButton;
	Dialog dialog;

	/**
	 * Set tranFlow, evaDesc and evaContent before calling, because their current values are sent
	 * as form fields. EvaluateSubmitCallback receives position together with this activity, so the
	 * reply can be tied to that row.
	 */
	void submitEvaluation(final int position) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tranFlow", tranFlow));
		params.add(new BasicNameValuePair("evaDesc", evaDesc));
		params.add(new BasicNameValuePair("evaContent", evaContent));
		httpCallback = new EvaluateSubmitCallback(this, position);
		HttpHelper.sendPlainRequest(httpCallback, "evaluate.do", params);
	}

	/**
	 * Replaces any open dialog. The argument becomes the title above a fixed body text, and back
	 * can't cancel the dialog.
	 */
	final void showProgress(String message) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle(message);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * Reads the evaList member of the top-level object and decodes it with Gson. Any failure is
	 * logged, and the empty list created first is returned.
	 */
	final List<EvaluateInfo> parseEvaList(String result) {
		List<EvaluateInfo> response = new ArrayList<EvaluateInfo>();
		try {
			JSONObject ob = new JSONObject(result);
			String json = ob.getString("evaList");
			Gson gson = new Gson();
			response = gson.fromJson(json,
					new TypeToken<List<EvaluateInfo>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Asks for page 1 whatever was loaded before, and routes the reply to EvaluateRefreshCallback.
	 */
	final void loadFirstPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		pageIndex = 1;
		params.add(new BasicNameValuePair("index", pageIndex + ""));
		httpCallback = new EvaluateRefreshCallback(this);
		HttpHelper.sendPlainRequest(httpCallback, "evalist.do", params);
	}

	final void loadNextPage() {
		// Rounds the adapter's item count up to whole pages already shown, then asks for the page
		// after that. With pageSize 10, 20 items and 15 items both give 2 and request page 3, and
		// an empty adapter gives 0 and requests page 1.
		pageIndex = (adapter.getCount() % pageSize == 0 ? adapter
				.getCount() / pageSize
				: adapter.getCount() / pageSize + 1);
		pageIndex++;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("index", pageIndex + ""));
		httpCallback = new EvaluateLoadMoreCallback(this);
		HttpHelper.sendPlainRequest(httpCallback, "evalist.do", params);
	}

	
	
	/**
	 * Ends the refresh animation and restores pull-from-start mode; initPullState makes the same
	 * two calls in the opposite order.
	 */
	public void resetPullState() {
		listView.onRefreshComplete();
		listView.setMode(Mode.PULL_FROM_START);
	}

	private OnRefreshListener<ListView> refreshListener;

	/**
	 * Puts the list into its refreshing state without scrolling, then loads the first page
	 * directly.
	 */
	public void stopRefreshing() {
		listView.setRefreshing(false);
		// PullToRefresh 2.1.1 只显示刷新状态，不回调监听，这里直接加载
		loadFirstPage();
	}

	/**
	 * Called with a row index and that row's view. The row's status text decides the listener on
	 * its evaluate area: 评价 attaches AddEvaluateClickListener and 查看 attaches
	 * CheckEvaluateClickListener, each with this activity and the index. Any other text leaves the
	 * area without a listener.
	 */
	@Override
	public void addView(int i, View view) {
		final TextView evaCheckTv = (TextView) (view)
				.findViewById(R.id.evachecktv);
		final TextView evaDoneTv = (TextView) (view)
				.findViewById(R.id.evaluatetv);
		final int position = i;
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.evaluate_tv:
				case R.id.evachecktv:
					break;
				}
			}
		};
		evaCheckTv.setOnClickListener(listener);
		LinearLayout evaluteLayout = (LinearLayout) view
				.findViewById(R.id.toevalayout);
		if (evaDoneTv.getText().equals("评价")) {
			evaluteLayout.setOnClickListener(new AddEvaluateClickListener(this, position));
		} else if (evaDoneTv.getText().equals("查看")) {
			evaluteLayout.setOnClickListener(new CheckEvaluateClickListener(this, position));
		}
	}

	/**
	 * 初始化下拉刷新模式
	 */
	public void initPullState() {
		listView.setMode(Mode.PULL_FROM_START);
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh:
			// Shows the refreshing state without scrolling the list.
			listView.setRefreshing(false);
			break;
		}
	}

	public void setTitleBar(String title) {
		TextView titleText = (TextView) findViewById(R.id.top_title);
		titleText.setText(title);
		backButton = (ImageButton) findViewById(R.id.left_btn1);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ServiceEvaluateActivity.this.finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluate_mydoctor);
		ViewUtils.inject(this);
		setTitleBar("服务评价");
		// Inflated without a parent; its refresh button reloads the first page.
		emptyView = LayoutInflater.from(this).inflate(
				R.layout.no_data_layout2, null);
		refreshButton = (Button) emptyView.findViewById(R.id.refresh_btn);
		refreshButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				listView.setRefreshing(false);
				// PullToRefresh 2.1.1 只显示刷新状态，不回调监听，这里直接加载
				loadFirstPage();
			}
		});
		refreshListener = new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					final PullToRefreshBase<ListView> refreshView) {
				// Stamps the pull header with the current date and time in abbreviated form, then
				// reloads page 1.
				String label = DateUtils.formatDateTime(
						ServiceEvaluateActivity.this,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
						"更新于： " + label);
				loadFirstPage();
			}
		};
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				// Delays the next-page request by the R.integer.refreshTime value, in
				// milliseconds.
				listView.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadNextPage();
					}
				}, ServiceEvaluateActivity.this.getResources().getInteger(
						R.integer.refreshTime));
			}
		});
		listView.setOnRefreshListener(refreshListener);
		adapter = new EvaluateAdapter(this);
		ListView actualListView = listView.getRefreshableView();

		// Only a pull down from the top refreshes; further rows come from the last-item listener.
		listView.setMode(Mode.PULL_FROM_START);
		actualListView.setDividerHeight(1);
		actualListView.setAdapter(adapter);
		// 去除滚动条
		actualListView.setVerticalScrollBarEnabled(false);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handles item ids 0 to 2: 0 starts a refresh, 1 flips whether the list can scroll while
		// refreshing, and 2 switches between BOTH and PULL_FROM_START. Every id, handled or not,
		// also reaches the superclass.
		switch (item.getItemId()) {
		case 0:
			listView.setRefreshing();
			break;
		case 1:
			boolean pullToRefreshEnabled = listView.isScrollingWhileRefreshingEnabled();
			listView.setScrollingWhileRefreshingEnabled(!pullToRefreshEnabled);
			break;
		case 2:
			Mode newMode = (listView
					.getMode() == Mode.BOTH) ? Mode.PULL_FROM_START
					: Mode.BOTH;
			listView.setMode(newMode);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The first focus gain starts the initial load; later focus changes do nothing here beyond
		// the superclass call.
		if (hasFocus && needsInitialRefresh) {
			stopRefreshing();
			needsInitialRefresh = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
