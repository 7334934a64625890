/*
 * Shows a scrollable list of five line charts, one per score category in avgTitles, for the chosen
 * year or month, with popups for picking the period. onCreate binds the views, fills a 50-entry
 * year list, draws charts from the still-empty data, sets the current date and sends the first
 * request through loadData. parseResponse turns a response text into HealthIndexBB records and
 * refills the shared scores and descriptions lists. refreshChart rebuilds every chart adapter from
 * healthIndexList through buildChartData, which reads values with getIndexValue and
 * getAverageValue. yearText and monthText must be bound before initDate runs.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.e.a_2;
import com.google.gson.Gson;
import com.ixnono.custom.BaseDataAdapter;
import com.ixnono.custom.LineChartAdapter;
import com.ixnono.custom.MyListView;
import com.ixnono.custom.ProductPopupAdapter;
import com.ixnono.entity.HealthIndexBB;
import com.ixnono.entity.MyHealthIndexBB;
import com.ixnono.entity.ProductBean;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ListViewLineChartActivity extends Activity implements
		View.OnClickListener {
	private MyListView listView;
	/**
	 * Replaced on every refreshChart call; holds five LineChartAdapter items, in avgTitles order.
	 */
	private ArrayList<BaseDataAdapter> chartItems = new ArrayList<BaseDataAdapter>();
	private ChartListAdapter chartAdapter;
	TextView yearText;
	TextView monthText;
	private ScrollView scrollView;
	PopupWindow popupWindow;
	private LinearLayout byPriceLayout;
	private LinearLayout byAgeLayout;
	private ImageView refreshButton;
	private ProgressBar progressBar;
	private ProductPopupAdapter popupAdapter = null;
	/**
	 * The period that loadData and the refresh button use; onCreate starts in month mode.
	 */
	DateScope currentType = DateScope.MONTH;
	/**
	 * Index i here is the avgTag that the value getters map to a field (0 meals, 1 mood, 2
	 * exercise, 3 state, 4 weather).
	 */
	private String[] avgTitles = { "膳食平均分", "心情平均分", "运动平均分", "状态平均分", "天气平均分" };
	private List<ProductBean> productList = null;
	/**
	 * Lets onWindowFocusChanged scroll to the top only on the first gain of focus.
	 */
	private boolean firstFocus = true;
	private Handler handler = null;
	/**
	 * Filled once in onCreate with the current year and the 49 before it, newest first; the year
	 * popup is built from it.
	 */
	List<String> yearList = new ArrayList<String>();
	/**
	 * Index 0 is the "all" entry, so index k is month k; initDate relies on this offset.
	 */
	String[] monthNames = { "全部", "一月", "二月", "三月", "四月", "五月", "六月", "七月",
			"八月", "九月", "十月", "十一月", "十二月" };
	/**
	 * Empty until initDate; the refresh branch of onClick loads nothing while it stays empty.
	 */
	String year = new String();
	/**
	 * Holds a 1-based month; loadData pads it to two digits.
	 */
	int month = 0;
	List<HealthIndexBB> healthIndexList = new ArrayList<HealthIndexBB>();
	/**
	 * Five entries in avgTitles order after a successful parse. Every LineChartAdapter gets this
	 * same list object, so parseResponse's clear and add change what those adapters hold.
	 */
	List<Integer> scores = new ArrayList<Integer>();
	List<String> descriptions = new ArrayList<String>();
	/**
	 * Set to 1 when the year popup opens and 2 when the month popup opens.
	 */
	int selectedFilter = 0;

	private ResultListener<String> responseCallback;

	private MyHealthIndexBB response;

	/**
	 * Returns null for an unknown scope or an empty healthIndexList. Each record's list position i
	 * becomes its x index, and the personal and average series get labels built from
	 * avgTitles[avgTag].
	 */
	private m buildChartData(DateScope periodTag, int avgTag) {
		if (periodTag == DateScope.YEAR) {
			m data = null;
			ArrayList<String> values = new ArrayList<String>();
			// Labels wrap every 12 records through i % 12, so a 13th record is labelled "Jan"
			// again.
			for (int i = 0; i < healthIndexList.size(); i++) {
				values.add(getMonthLabels().get(i % 12));
			}
			ArrayList<l> personalVals = new ArrayList<l>();
			ArrayList<l> totalVals = new ArrayList<l>();

			for (int i = 0; i < healthIndexList.size(); i++) {
				float personalVal = getIndexValue(healthIndexList.get(i),
						avgTag);
				Log.e("personalVal", personalVal + "");
				float totalVal = getAverageValue(healthIndexList.get(i), avgTag);
				Log.e("totalVal", totalVal + "");
				personalVals.add(new l(personalVal, i));
				totalVals.add(new l(totalVal, i));
			}
			// An empty healthIndexList yields null, and refreshChart passes that null straight to
			// LineChartAdapter.
			if (personalVals.isEmpty() || totalVals.isEmpty()) {
				return null;
			}
			// create a dataset and give it a type
			n personalSet = new n(personalVals, "个人" + avgTitles[avgTag]);
			personalSet.b(1.75f);
			personalSet.a(2f);
			personalSet.a(Color.rgb(244, 117, 117));
			ArrayList<n> dataSets = new ArrayList<n>();
			dataSets.add(personalSet);

			n totalSet = new n(totalVals, "总人数" + avgTitles[avgTag]);
			totalSet.b(1.75f);
			totalSet.a(2f);
			totalSet.a(Color.rgb(244, 117, 117));

			totalSet.d(a_2.e[0]);
			totalSet.g(a_2.e[0]);
			dataSets.add(totalSet);

			data = new m(values, dataSets);
			return data;
		} else if (periodTag == DateScope.MONTH) {
			m data = null;
			ArrayList<String> values = new ArrayList<String>();
			// getDayLabels has 31 entries, so get(i) throws once healthIndexList holds more than
			// 31 records.
			for (int i = 0; i < healthIndexList.size(); i++) {
				values.add(getDayLabels().get(i));
			}
			ArrayList<l> personalVals = new ArrayList<l>();
			ArrayList<l> totalVals = new ArrayList<l>();

			for (int i = 0; i < healthIndexList.size(); i++) {
				float personalVal = getIndexValue(healthIndexList.get(i),
						avgTag);
				Log.e("personalVal", personalVal + "");
				float totalVal = getAverageValue(healthIndexList.get(i), avgTag);
				Log.e("totalVal", totalVal + "");
				personalVals.add(new l(personalVal, i));
				totalVals.add(new l(totalVal, i));
			}
			if (personalVals.isEmpty() || totalVals.isEmpty()) {
				return null;
			}

			// create a dataset and give it a type
			n personalSet = new n(personalVals, "个人" + avgTitles[avgTag]);
			personalSet.b(1.75f);
			personalSet.a(2f);
			personalSet.a(Color.rgb(244, 117, 117));
			ArrayList<n> dataSets = new ArrayList<n>();
			dataSets.add(personalSet);

			n totalSet = new n(totalVals, "总人数" + avgTitles[avgTag]);
			totalSet.b(1.75f);
			totalSet.a(2f);
			totalSet.a(Color.rgb(244, 117, 117));
			totalSet.d(a_2.e[0]);
			totalSet.g(a_2.e[0]);

			dataSets.add(totalSet);

			data = new m(values, dataSets);
			return data;
		}

		// Reached only for a scope that is neither YEAR nor MONTH.
		return null;
	}

	private ArrayList<String> getMonthLabels() {
		ArrayList<String> m = new ArrayList<String>();
		m.add("Jan");
		m.add("Feb");
		m.add("Mar");
		m.add("Apr");
		m.add("May");
		m.add("Jun");
		m.add("Jul");
		m.add("Aug");
		m.add("Sep");
		m.add("Oct");
		m.add("Nov");
		m.add("Dec");
		return m;
	}

	/**
	 * Reads healthIndexList, scores and descriptions as they stand; call it after they are filled
	 * or the charts get null data.
	 */
	void refreshChart(DateScope type) {
		chartItems = new ArrayList<BaseDataAdapter>();

		// Makes one adapter per category, so avgTitles.length (five) charts, each with both series
		// for that index.
		for (int i = 0; i < avgTitles.length; i++)
			chartItems.add(new LineChartAdapter(buildChartData(type, i),
					getApplicationContext(), scores, descriptions));

		// A new adapter is set on each call, so the list always shows the latest chartItems.
		chartAdapter = new ChartListAdapter(this, getApplicationContext(), chartItems);
		listView.setAdapter(chartAdapter);
	}

	/**
	 * Gives "1" to "31" as x labels for month mode.
	 */
	private ArrayList<String> getDayLabels() {
		ArrayList<String> m = new ArrayList<String>();
		for (int i = 1; i <= 31; i++) {
			m.add(new StringBuilder().append(i).toString());
		}
		return m;
	}

	/**
	 * Picks the all-user average field for avgTag. Any other tag, or a null chartItems, gives 0.
	 */
	public float getAverageValue(HealthIndexBB healthIndex, int avgTag) {
		float value = 0;
		if (chartItems != null) {
			switch (avgTag) {
			case 0:
				value = healthIndex.getSsAvg();
				break;
			case 1:
				value = healthIndex.getXqAvg();
				break;
			case 2:
				value = healthIndex.getYdAvg();
				break;
			case 3:
				value = healthIndex.getZtAvg();
				break;
			case 4:
				value = healthIndex.getTqAvg();
				break;
			default:
				break;
			}
		}

		return value;
	}

	/**
	 * Always returns a list. On failure scores and descriptions are emptied, so a later
	 * refreshChart shows no summary values.
	 */
	public List<HealthIndexBB> parseResponse(String result) {

		List<HealthIndexBB> list = new ArrayList<HealthIndexBB>();
		try {
			// Building a JSONObject first makes text that is not valid JSON throw here, which
			// sends it to the catch with response set to null.
			JSONObject object = new JSONObject(result);
			Gson gson = new Gson();
			response = gson.fromJson(result, new HealthIndexTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
			response = null;
		}
		if (response == null) {
			scores.clear();
			descriptions.clear();
			return list;
		}

		// The record list comes straight from the parsed response, not from the empty list made
		// above.
		list = response.getBbs();
		scores.clear();
		descriptions.clear();

		// Order must match avgTitles, since chart i pairs with entry i of scores and descriptions.
		scores.add(response.getSsAVG());
		scores.add(response.getXqAVG());
		scores.add(response.getYdAVG());
		scores.add(response.getZtAVG());
		scores.add(response.getTqAVG());

		descriptions.add(response.getSsDesc());
		descriptions.add(response.getXqDesc());
		descriptions.add(response.getYdDesc());
		descriptions.add(response.getZtDesc());
		descriptions.add(response.getTqDesc());

		return list;
	}

	/**
	 * Calendar.MONTH counts from 0, so in March it gives 2; the field becomes 3 and monthNames[3]
	 * is shown. The logged value stays 0-based.
	 */
	public void initDate() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		this.year = new StringBuilder().append(year).toString();
		this.month = month + 1;
		Log.e("year", new StringBuilder().append(year).toString());
		Log.e("mMonth", new StringBuilder().append(month).toString());
		yearText.setText(new StringBuilder().append(year).toString());
		monthText.setText(new StringBuilder().append(monthNames[month + 1])
				.toString());
	}

	/**
	 * The request goes out with a callback built from this activity and the scope, kept in
	 * responseCallback; a YEAR request sends the year alone as "day".
	 */
	public void loadData(DateScope type) {
		if (type == DateScope.YEAR) {
			// 设置年的数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("day", year));
			responseCallback = new ChartYearCallback(this,type);
			HttpHelper.sendPlainRequest(responseCallback,
					"yearbb.do", params);
		} else if (type == DateScope.MONTH) {
			// 设置月的数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String dayStr = new String();
			// Pads single digits: month 3 gives "03" and the parameter becomes year + "-03"; month
			// 11 stays "11"; month 0 gives "00".
			if (month <= 9) {
				dayStr = "0" + month;
			} else {
				dayStr = new StringBuilder().append(month).toString();
			}
			Log.e("day", new StringBuilder().append(year).append("-")
					.append(dayStr).toString());
			params.add(new BasicNameValuePair("day", new StringBuilder()
					.append(year).append("-").append(dayStr).toString()));
			responseCallback = new ChartMonthCallback(this,type);
			HttpHelper.sendPlainRequest(responseCallback,
					"monthbb.do", params);
		}
	}

	/**
	 * Creates a new focusable popup on each call and replaces popupWindow; the caller shows it.
	 * The adapter gets the shared handler.
	 */
	public void showPopup(List<ProductBean> list) {

		View popupView = getLayoutInflater().inflate(R.layout.popview_list, null, false);
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		// On older Android a PopupWindow needs a background before outside touches dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupView.setOnTouchListener(new ChartTouchDismissListener(this));
		ListView view = (ListView) popupView.findViewById(R.id.listView_select);
		popupAdapter = new ProductPopupAdapter(this, handler, list);
		view.setAdapter(popupAdapter);
	}

	/**
	 * Shows either the progress bar or the refresh button, never both.
	 */
	public void showLoading(boolean isShown) {
		if (isShown) {
			progressBar.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			refreshButton.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Same mapping as getAverageValue, but reads the user's own value for each category.
	 */
	public float getIndexValue(HealthIndexBB healthIndex, int avgTag) {
		float value = 0;
		if (chartItems != null) {
			switch (avgTag) {
			case 0:
				value = healthIndex.getSs();
				break;

			case 1:
				value = healthIndex.getXq();
				break;

			case 2:
				value = healthIndex.getYd();
				break;

			case 3:
				value = healthIndex.getZt();
				break;

			case 4:
				value = healthIndex.getTq();
				break;

			default:
				break;
			}
		}

		return value;
	}

	public void initTitleBar(String title) {
		((TextView) findViewById(R.id.top_title)).setText(title);
		((ImageButton) findViewById(R.id.left_btn1))
				.setOnClickListener(new ChartCloseListener(this));
	}

	@Override
	public void onClick(View v) {
		// A new list on every click, so each popup is built from fresh unselected items.
		productList = new ArrayList<ProductBean>();
		switch (v.getId()) {
		case R.id.bypricelyout:
			// A second tap while the popup is open closes it and does not reopen it.
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				return;
			}
			selectedFilter = 1;
			for (int i = 0; i < yearList.size(); i++) {
				ProductBean bean = new ProductBean();
				bean.setName(yearList.get(i));
				bean.setFlag(false);
				productList.add(bean);
			}
			showPopup(productList);
			int width = byPriceLayout.getMeasuredWidth();
			width = byPriceLayout.getMeasuredWidth();
			// Measuring with 0, 0 (unspecified) lets the content report its natural width before
			// it is shown.
			popupWindow.getContentView().measure(0, 0);
			int popupWidth = popupWindow.getContentView().getMeasuredWidth();
			Log.e("popupWidth", popupWidth + "");
			Log.e("width", width + "");
			// Shifts left by the width difference so the right edges line up: a 300 px popup under
			// a 200 px layout gets offset -100.
			popupWindow.showAsDropDown(v, -(popupWidth - width), 5);
			break;
		case R.id.byagelayout:
			// The month popup opens only when the year text is not the "选择年" placeholder;
			// otherwise control falls into the refresh case.
			if (!yearText.getText().toString().equals("选择年")) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					return;
				}
				selectedFilter = 2;
				for (int i = 0; i < monthNames.length; i++) {
					ProductBean bean = new ProductBean();
					bean.setName(monthNames[i]);
					bean.setFlag(false);
					productList.add(bean);
				}
				showPopup(productList);
				int width2 = byAgeLayout.getMeasuredWidth();
				width2 = byAgeLayout.getMeasuredWidth();
				popupWindow.getContentView().measure(0, 0);
				int popupWidth2 = popupWindow.getContentView().getMeasuredWidth();
				Log.e("popupWidth", popupWidth2 + "");
				Log.e("width", width2 + "");
				popupWindow.showAsDropDown(v, -(popupWidth2 - width2), 5);
				popupWindow.showAsDropDown(v, 0, 5);
				break;
			}
			// no year chosen yet: falls through to the refresh
		case R.id.refreshbtn:
			// Loads only after a year has been set.
			if (!year.equals("")) {
				loadData(currentType);
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_chart);
		initTitleBar("健康记录");
		listView = (MyListView) findViewById(R.id.listView1);
		scrollView = (ScrollView) findViewById(R.id.scroll_iv);
		refreshButton = (ImageView) findViewById(R.id.refreshbtn);
		progressBar = (ProgressBar) findViewById(R.id.myprogress);
		refreshButton.setOnClickListener(this);

		handler = new ChartSelectHandler(this);

		// Counts down from the current year, giving 50 entries.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 0; i < 50; i++) {
			yearList.add(new StringBuilder().append(year).toString());
			year--;
		}

		// 显示平均分
		refreshChart(currentType);
		yearText = (TextView) findViewById(R.id.yearbtn);
		monthText = (TextView) findViewById(R.id.monthbtn);
		byPriceLayout = (LinearLayout) findViewById(R.id.bypricelyout);
		byAgeLayout = (LinearLayout) findViewById(R.id.byagelayout);
		byPriceLayout.setOnClickListener(this);
		byAgeLayout.setOnClickListener(this);
		// 获取当前日期并显示
		initDate();
		loadData(currentType);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Scrolls the ScrollView to the top once, when the window first gains focus.
		if (firstFocus && hasFocus) {
			scrollView.scrollTo(0, 0);
			firstFocus = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}

}
