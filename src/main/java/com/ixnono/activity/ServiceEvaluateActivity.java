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

	Mode pullMode;
	PullToRefreshListView listView;
	EvaluateAdapter evaluateAdapter;
	private ProgressDialog progressDialog = null;
	private ResultListener<String> httpCallback;
	List<EvaluateInfo> evaluateList = new ArrayList<EvaluateInfo>();
	private int pageIndex = 1;
	private int pageSize = 10;
	String tranFlow;
	String evaluationDesc;
	String evaluationContent;
	private ImageButton backButton;
	private boolean needsInitialRefresh = true;
	/**
	 * 数据为空时所显示的view
	 */
	View emptyView;
	Button refreshButton;
	Dialog dialog;

	private void submitEvaluation(final int position) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tranFlow", tranFlow));
		params.add(new BasicNameValuePair("evaDesc", evaluationDesc));
		params.add(new BasicNameValuePair("evaContent", evaluationContent));
		httpCallback = new ResultListener<String>() {

			@Override
			public void onLoading() {
				showProgress("正在提交评价");
			}

			@Override
			public void onLoaded(String result) {
				Toast.makeText(ServiceEvaluateActivity.this, "评价成功",
						Toast.LENGTH_SHORT).show();
				evaluateList.get(position).setEvaSign("1");
				evaluateList.get(position).setEvaContent(evaluationContent);
				evaluateList.get(position).setEvaDesc(evaluationDesc);
				evaluateAdapter.notifyDataSetChanged();
				dialog.dismiss();
				dismissProgress();
			}

			@Override
			public void onFailure(HttpException ex, String msg) {
				Toast.makeText(ServiceEvaluateActivity.this, "评价失败",
						Toast.LENGTH_SHORT).show();
				dialog.dismiss();
				dismissProgress();
			}
		};
		HttpHelper.sendPlainRequest(httpCallback, "evaluate.do", params);
	}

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

	final void loadFirstPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		pageIndex = 1;
		params.add(new BasicNameValuePair("index", pageIndex + ""));
		httpCallback = new ResultListener<String>() {
			@Override
			public void onLoading() {
				showProgress("正在获取已完成服务");
			}

			@Override
			public void onLoaded(String result) {
				if (result == null || result.length() <= 0) {
					((ListView) listView.getRefreshableView())
							.setEmptyView(emptyView);
				} else if (parseEvaList(result).size() == 0) {
					((ListView) listView.getRefreshableView())
							.setEmptyView(emptyView);
				} else {
					evaluateList = parseEvaList(result);
					evaluateAdapter.setListData(evaluateList,
							ServiceEvaluateActivity.this);
					evaluateAdapter.notifyDataSetChanged();
					dismissProgress();
					stopRefreshing();
				}
			}

			@Override
			public void onFailure(HttpException ex, String msg) {
				((ListView) listView.getRefreshableView())
						.setEmptyView(emptyView);
				dismissProgress();
				stopRefreshing();
			}
		};
		HttpHelper.sendPlainRequest(httpCallback, "evalist.do", params);
	}

	final void loadNextPage() {
		pageIndex = (evaluateAdapter.getCount() % pageSize == 0 ? evaluateAdapter
				.getCount() / pageSize
				: evaluateAdapter.getCount() / pageSize + 1);
		pageIndex++;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("index", pageIndex + ""));
		httpCallback = new ResultListener<String>() {

			@Override
			public void onLoading() {
				showProgress("正在获取已完成服务信息");
			}

			@Override
			public void onLoaded(String result) {
				evaluateList = parseEvaList(result);
				if (evaluateList.size() != 0) {
					evaluateAdapter.appendData(evaluateList);
				} else {
					pullMode = listView.getMode();
					resetPullState();
					listView.setMode(pullMode);
					listView
					.setPullLabel("没有更多数据");
					listView
					.setRefreshingLabel("没有更多数据");
					listView
					.setReleaseLabel("没有更多数据");
				}
				dismissProgress();
				stopRefreshing();
			}

			@Override
			public void onFailure(HttpException ex, String msg) {
				listView.onRefreshComplete();
				dismissProgress();
				stopRefreshing();
			}
		};
		HttpHelper.sendPlainRequest(httpCallback, "evalist.do", params);
	}

	
	
	public void resetPullState() {
		listView.l();
		listView.setMode(Mode.PULL_FROM_START);
	}

	private OnRefreshListener<ListView> refreshListener;

	public void stopRefreshing() {
		listView.setRefreshing(false);
	}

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
			evaluteLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					final View.OnClickListener listener = new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							evaluationContent = null;
							evaluationDesc = null;
							int i = arg0.getId();
							if (i == R.id.postevaluate) {
								RadioButton select_all = (RadioButton) dialog
										.findViewById(R.id.select_all);
								RadioButton attitude_bad = (RadioButton) dialog
										.findViewById(R.id.attitude_bad);
								RadioButton attitude_good = (RadioButton) dialog
										.findViewById(R.id.attitude_good);
								RadioButton level_bad = (RadioButton) dialog
										.findViewById(R.id.level_bad);
								RadioButton level_good = (RadioButton) dialog
										.findViewById(R.id.level_good);
								RadioButton dengdai_bad = (RadioButton) dialog
										.findViewById(R.id.dengdai_bad);
								RadioButton dengdai_good = (RadioButton) dialog
										.findViewById(R.id.dengdai_good);
								if (select_all.isChecked()
										&& attitude_good.isChecked()
										&& level_good.isChecked()
										&& dengdai_good.isChecked()) {
									evaluationContent = "服务好";
								} else {
									if ((attitude_bad.isChecked())) {
										if (evaluationContent != null) {
											evaluationContent += "、服务态度差";
										} else {
											evaluationContent = "服务态度差";
										}
									}
									if (attitude_good.isChecked()) {
										if (evaluationContent != null) {
											evaluationContent += "、服务态度好";
										} else {
											evaluationContent = "服务态度好";
										}

									}
									if ((level_bad.isChecked())) {
										if (evaluationContent != null) {
											evaluationContent += "、护理水平差";
										} else {
											evaluationContent = "护理水平差";
										}
									}

									if (level_good.isChecked()) {
										if (evaluationContent != null) {
											evaluationContent += "、护理水平好";
										} else {
											evaluationContent = "护理水平好";
										}
									}
									if ((dengdai_bad.isChecked())) {
										if (evaluationContent != null) {
											evaluationContent += "、等待时间长";
										} else {
											evaluationContent = "等待时间长";
										}
									}

									if (dengdai_good.isChecked()) {
										if (evaluationContent != null) {
											evaluationContent += "、等待时间短";
										} else {
											evaluationContent = "等待时间短";
										}
									}
								}
								EditText alertString = (EditText) dialog
										.findViewById(R.id.alert_string);
								if (alertString.getText().toString().trim()
										.equals("")) {
									evaluationDesc = "对医生的服务很满意";
								} else {
									evaluationDesc = alertString.getText()
											.toString().trim();
								}
								submitEvaluation(position);
								resetPullState();
								listView.setMode(Mode.PULL_FROM_START);
								dialog.dismiss();
							} else if (i == R.id.cancelevaluate) {
								dialog.dismiss();
							}
						}
					};
					if (evaluateList.get(position).getEvaSign()
							.equals("0")) {
						tranFlow = evaluateList.get(position).getTranFlow();
						CustomDialog.Builder builder = new CustomDialog.Builder(
								ServiceEvaluateActivity.this);
						dialog = builder.create();

						View view = dialog.getWindow().getDecorView();

						dialog.show();
						view.findViewById(R.id.postevaluate).setOnClickListener(
								listener);
						view.findViewById(R.id.cancelevaluate)
								.setOnClickListener(listener);

					} else {
						tranFlow = evaluateList.get(position).getTranFlow();
						CustomDialog.Builder builder = new CustomDialog.Builder(
								ServiceEvaluateActivity.this);
						dialog = builder.create();
						View view = dialog.getWindow().getDecorView();
						dialog.show();

						view.findViewById(R.id.postevaluate).setVisibility(
								View.GONE);
						view.findViewById(R.id.cancelevaluate)
								.setOnClickListener(listener);

						((EditText) view.findViewById(R.id.alert_string))
								.setText(evaluateList.get(position)
										.getEvaDesc());

						((EditText) view.findViewById(R.id.alert_string))
								.setBackgroundColor(0xfff7f7f7);
						((EditText) view.findViewById(R.id.alert_string))
								.setFocusable(false);
						((EditText) view.findViewById(R.id.alert_string))
								.setFocusableInTouchMode(false);
						if (evaluateList.get(position).getEvaContent()
								.indexOf("服务好") != -1) {
							((RadioButton) view.findViewById(R.id.select_all))
									.setChecked(true);
							((RadioButton) view.findViewById(R.id.select_all))
									.setClickable(false);
						}
						((RadioButton) view.findViewById(R.id.select_all))
								.setText("服务好");
						if (evaluateList.get(position).getEvaContent()
								.indexOf("服务态度好") != -1) {
							((RadioButton) view.findViewById(R.id.attitude_good))
									.setChecked(true);
							((RadioButton) view.findViewById(R.id.attitude_good))
									.setClickable(false);
						}
						((RadioButton) view.findViewById(R.id.attitude_good))
								.setText("服务态度好");
						if (evaluateList.get(position).getEvaContent()
								.indexOf("服务态度差") != -1) {
							((RadioButton) view.findViewById(R.id.attitude_bad))
									.setChecked(true);
							((RadioButton) view.findViewById(R.id.attitude_bad))
									.setClickable(false);
						}
						((RadioButton) view.findViewById(R.id.attitude_bad))
								.setText("服务态度差");
						if (evaluateList.get(position).getEvaContent()
								.indexOf("护理水平好") != -1) {
							((RadioButton) view.findViewById(R.id.level_good))
									.setChecked(true);
							((RadioButton) view.findViewById(R.id.level_good))
									.setClickable(false);
						}
						((RadioButton) view.findViewById(R.id.level_good))
								.setText("护理水平好");
						if (evaluateList.get(position).getEvaContent()
								.indexOf("护理水平差") != -1) {
							((RadioButton) view.findViewById(R.id.level_bad))
									.setChecked(true);
							((RadioButton) view.findViewById(R.id.level_bad))
									.setClickable(false);
						}
						((RadioButton) view.findViewById(R.id.level_bad))
								.setText("护理水平差");
						if (evaluateList.get(position).getEvaContent()
								.indexOf("等待时间短") != -1) {
							((RadioButton) view.findViewById(R.id.dengdai_good))
									.setChecked(true);
							((RadioButton) view.findViewById(R.id.dengdai_good))
									.setClickable(false);
						}
						((RadioButton) view.findViewById(R.id.dengdai_good))
								.setText("等待时间短");
						if (evaluateList.get(position).getEvaContent()
								.indexOf("等待时间长") != -1) {
							((RadioButton) view.findViewById(R.id.dengdai_bad))
									.setChecked(true);
							((RadioButton) view.findViewById(R.id.dengdai_bad))
									.setClickable(false);
						}
						((RadioButton) view.findViewById(R.id.dengdai_bad))
								.setText("等待时间长");
					}
				}
			});
		} else if (evaDoneTv.getText().equals("查看")) {
			evaluteLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					tranFlow = evaluateList.get(position).getTranFlow();
					CustomDialog.Builder builder = new CustomDialog.Builder(
							ServiceEvaluateActivity.this);
					dialog = builder.create();
					android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							int i = arg0.getId();
							if (i == R.id.cancelevaluate) {
								dialog.dismiss();
							}
						}
					};
					View view = dialog.getWindow().getDecorView();
					dialog.show();
					view.findViewById(R.id.postevaluate)
							.setVisibility(View.GONE);
					view.findViewById(R.id.cancelevaluate)
							.setOnClickListener(listener);
					((EditText) view.findViewById(R.id.alert_string))
							.setText(evaluateList.get(position)
									.getEvaDesc());
					((EditText) view.findViewById(R.id.alert_string))
							.setBackgroundColor(0xfff7f7f7);
					((EditText) view.findViewById(R.id.alert_string))
							.setFocusable(false);
					((EditText) view.findViewById(R.id.alert_string))
							.setFocusableInTouchMode(false);
					if (evaluateList.get(position).getEvaContent()
							.indexOf("服务好") != -1) {
						((RadioButton) view.findViewById(R.id.select_all))
								.setChecked(true);
						((RadioButton) view.findViewById(R.id.select_all))
								.setClickable(false);
					}
					((RadioButton) view.findViewById(R.id.select_all))
							.setText("服务好");
					if (evaluateList.get(position).getEvaContent()
							.indexOf("服务态度好") != -1) {
						((RadioButton) view.findViewById(R.id.attitude_good))
								.setChecked(true);
						((RadioButton) view.findViewById(R.id.attitude_good))
								.setClickable(false);

					}
					((RadioButton) view.findViewById(R.id.attitude_good))
							.setText("服务态度好");
					if (evaluateList.get(position).getEvaContent()
							.indexOf("服务态度差") != -1) {
						((RadioButton) view.findViewById(R.id.attitude_bad))
								.setChecked(true);
						((RadioButton) view.findViewById(R.id.attitude_bad))
								.setClickable(false);
					}
					((RadioButton) view.findViewById(R.id.attitude_bad))
							.setText("服务态度差");
					if (evaluateList.get(position).getEvaContent()
							.indexOf("护理水平好") != -1) {
						((RadioButton) view.findViewById(R.id.level_good))
								.setChecked(true);
						((RadioButton) view.findViewById(R.id.level_good))
								.setClickable(false);
					}
					((RadioButton) view.findViewById(R.id.level_good))
							.setText("护理水平好");
					if (evaluateList.get(position).getEvaContent()
							.indexOf("护理水平差") != -1) {
						((RadioButton) view.findViewById(R.id.level_bad))
								.setChecked(true);
						((RadioButton) view.findViewById(R.id.level_bad))
								.setClickable(false);
					}
					((RadioButton) view.findViewById(R.id.level_bad))
							.setText("护理水平差");
					if (evaluateList.get(position).getEvaContent()
							.indexOf("等待时间短") != -1) {
						((RadioButton) view.findViewById(R.id.dengdai_good))
								.setChecked(true);
						((RadioButton) view.findViewById(R.id.dengdai_good))
								.setClickable(false);
					}
					((RadioButton) view.findViewById(R.id.dengdai_good))
							.setText("等待时间短");
					if (evaluateList.get(position).getEvaContent()
							.indexOf("等待时间长") != -1) {
						((RadioButton) view.findViewById(R.id.dengdai_bad))
								.setChecked(true);
						((RadioButton) view.findViewById(R.id.dengdai_bad))
								.setClickable(false);
					}
					((RadioButton) view.findViewById(R.id.dengdai_bad))
							.setText("等待时间长");
				}
			});
		}
	}

	/**
	 * 初始化下拉刷新模式
	 */
	public void initPullState() {
		listView.setMode(Mode.PULL_FROM_START);
		listView.l();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh:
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
		emptyView = LayoutInflater.from(this).inflate(
				R.layout.no_data_layout2, null);
		refreshButton = (Button) emptyView.findViewById(R.id.refresh_btn);
		refreshButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				listView.setRefreshing(false);			
			}
		});
		refreshListener = new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					final PullToRefreshBase<ListView> refreshView) {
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
		evaluateAdapter = new EvaluateAdapter(this);
		ListView actualListView = listView.getRefreshableView();

		listView.setMode(Mode.PULL_FROM_START);
		actualListView.setDividerHeight(1);
		actualListView.setAdapter(evaluateAdapter);
		// 去除滚动条
		actualListView.setVerticalScrollBarEnabled(false);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			listView.m();
			break;
		case 1:
			boolean pullToRefreshEnabled = listView.k();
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
		if (hasFocus && needsInitialRefresh) {
			stopRefreshing();
			needsInitialRefresh = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
