/*
 * Shows one day's mood records as a timeline list whose first row is a cover with the load state
 * and the average score. onCreate selects today, requests that day's records and requests the
 * current year's marked days. Server replies go to callback objects that hold this activity, and
 * showPublic rebuilds the list from a day's records. The calendar popup reports month and date
 * through CalendarCallback, and closing it shows the cached day or requests it. initFirstView
 * binds the cover row's views.
 */
package com.ixnono.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortaro.vas.miles.helpers.CalendarCallback;
import com.tortaro.vas.miles.helpers.CalendarPopup;
import com.tortaro.vas.miles.helpers.FeedAdapter;
import com.tortaro.vas.miles.helpers.FeedHost;
import com.tortaro.vas.miles.helpers.SportsTimeItem;
import com.tortaro.vas.miles.ui.views.ExtendedListView;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.XqHasMessageLogo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.entity.XqAllJsonObject;
import com.ixnono.entity.XqJsonObject;
import com.ixnono.net.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 每日心情：所选日期的心情记录时间轴，与每日状态、每日运动同一布局。
 * 日期以 "yyyy-MM-dd" 字符串缓存和比较。
 */
public class PublicActivity extends FragmentActivity implements CalendarCallback, FeedHost {

	/** 请求的指标类型 */
	String target = "xq";

	FeedAdapter adapter;
	/**
	 * Picks the cover text and the spinner state in initFirstView. showPublic sets it to SUCCESS,
	 * and it stays null until something sets it.
	 */
	PublicActivityRefreshState loadState;
	/**
	 * Average score of the shown day. showPublic writes it, and the cover shows it only when
	 * loadState is SUCCESS.
	 */
	int totalScore = 0;
	/** 封面类型：心情封面 */
	int displayCount = 3;

	/**
	 * Both are yyyy-MM-dd strings compared with equals, so a day in any other format never counts
	 * as today.
	 */
	String selectedDay;
	String today;
	CalendarPopup popupWindow;
	View mainView;
	View parentView;

	/**
	 * Keyed by year string. onMonthSelected loads a year only when this map has no entry for it.
	 */
	HashMap<String, XqHasMessageLogo> messageLogoCache = new HashMap<String, XqHasMessageLogo>();
	/**
	 * Keyed by day string. A hit lets onDismissRequested show that day without sending a request,
	 * and getDayRecords exposes the map itself.
	 */
	HashMap<String, XqAllJsonObject> sportsCache = new HashMap<String, XqAllJsonObject>();
	/**
	 * A true entry makes loadDay return early, so a year is fetched only once while its entry
	 * stays true.
	 */
	HashMap<String, Boolean> requestedDays = new HashMap<String, Boolean>();

	/**
	 * Both onCreate and showPublic put the cover item first, so index 0 is the cover row.
	 */
	private List<SportsTimeItem> items = new ArrayList<SportsTimeItem>();
	private ImageView coverRefresh;
	private ProgressBar progressBar;
	private RelativeLayout addLayout;
	private View.OnClickListener refreshClickListener;
	private View.OnClickListener requestsClickListener;
	private ImageLoaderHelper avatarLoader = new ImageLoaderHelper();
	private String headImg = "";

	/**
	 * MOODS and MOOD_ICONS are parallel arrays: index i of one matches index i of the other, so
	 * both must change together.
	 */
	private static final String[] MOODS = { "非常开心", "很开心", "比较开心", "非常不开心", "很不开心", "比较不开心", "云淡风轻", "心如止水" };
	private static final int[] MOOD_ICONS = { R.drawable.img_a, R.drawable.img_b, R.drawable.img_c, R.drawable.img_d,
			R.drawable.img_e, R.drawable.img_f, R.drawable.img_g, R.drawable.img_h };

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onMonthSelected(int year, int month) {
		// Only the year is used and the month is ignored, so moving between months of a loaded
		// year sends nothing.
		if (!messageLogoCache.containsKey(String.valueOf(year)))
			loadDay(String.valueOf(year));
	}

	@Override
	public void onDateSelected(int year, int month, String day) {
		this.selectedDay = day;
	}

	@Override
	public void onDismissRequested() {
		// Adding records is offered only for today. With selectedDay null, equals returns false
		// and the add layout is hidden.
		addLayout.setVisibility(today.equals(selectedDay) ? View.VISIBLE : View.GONE);
		if (selectedDay != null) {
			// A cached day is redrawn at once with isToday false, so selectedDay is kept.
			// Otherwise openTarget fetches the day.
			if (sportsCache.containsKey(selectedDay))
				showPublic(sportsCache.get(selectedDay), false);
			else
				openTarget(target);
		}
	}

	/** 年份的有记录日期，用于日历标记 */
	public void loadDay(String year) {
		// get returns null for a year never seen, so it is checked before the Boolean is unboxed.
		if (requestedDays.get(year) != null && requestedDays.get(year))
			return;
		// Marked before the request goes out, so a second call while it is in flight returns
		// early.
		requestedDays.put(year, true);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", target));
		params.add(new BasicNameValuePair("day", year));
		HttpHelper.sendPlainRequest(new PublicActivityHasMessageCallback(this, year), "downindex.do", params);
	}

	/** 重新获取所选日期该指标的记录 */
	public void openTarget(String target) {
		// Uses the target argument, not the field, so a caller can ask for another indicator for
		// the selected day.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", target));
		params.add(new BasicNameValuePair("day", selectedDay));
		HttpHelper.sendPlainRequest(new PublicActivityAllDataCallback(this, selectedDay), "downindex.do", params);
	}

	public HashMap<String, XqAllJsonObject> getDayRecords() {
		return sportsCache;
	}

	public void setLoading(boolean loading) {
		// Spinner and refresh icon swap, so exactly one of the two is visible.
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		coverRefresh.setVisibility(loading ? View.GONE : View.VISIBLE);
	}

	/** 心情图标，未知心情为 -1 */
	int getMoodIcon(String mood) {
		// Linear search by exact text. Example: "很开心" is at index 1 and returns R.drawable.img_b.
		for (int i = 0; i < MOODS.length; i++)
			if (MOODS[i].equals(mood))
				return MOOD_ICONS[i];
		return -1;
	}

	/**
	 * 重建时间轴：封面在前，记录按服务器顺序倒排；总分为各次得分的平均。isToday 时所选日期回到今天。
	 */
	public void showPublic(XqAllJsonObject day, boolean isToday) {
		if (isToday)
			selectedDay = today;
		// A fresh list each time, handed to the adapter through setItems, so rows from the
		// previous day are dropped.
		items = new ArrayList<SportsTimeItem>();
		items.add(new SportsTimeItem(displayCount));
		totalScore = 0;
		loadState = PublicActivityRefreshState.SUCCESS;
		if (day.getXq() != null && day.getXq().size() > 0) {
			// Copied before reversing so the day object's own list keeps server order. Example:
			// records A, B, C show as C, B, A below the cover.
			List<XqJsonObject> list = new ArrayList<XqJsonObject>(day.getXq());
			Collections.reverse(list);
			for (XqJsonObject xq : list) {
				try {
					// A non-numeric score counts as 0 but still produces a row.
					int score = 0;
					try {
						score = Integer.parseInt(xq.getS());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					totalScore += score;
					String text = xq.getC() == null ? "" : xq.getC();
					// A bad time string makes Long.parseLong throw, which skips the row, but its
					// score has already been added to totalScore. The mood text serves both as the
					// label and as the icon lookup key.
					items.add(new SportsTimeItem(R.drawable.head, "authorName", xq.getD() + "  得分:" + score,
							text, Long.parseLong(xq.getT()), getMoodIcon(xq.getD())));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Integer average over all records, skipped rows included. Example: scores 80, 70, 75
			// give 225 / 3 = 75, while 80, 75 give 155 / 2 = 77.
			totalScore = totalScore / day.getXq().size();
		}
		adapter.setItems(items);
	}

	@Override
	public void initFirstView(View v) {
		ImageView refresh = (ImageView) v.findViewById(R.id.cover_refresh);
		ProgressBar progress = (ProgressBar) v.findViewById(R.id.progressBar);
		avatarLoader.displayImage(headImg, (ImageView) v.findViewById(R.id.author_iv));
		TextView coverLabel = (TextView) v.findViewById(R.id.cover_clock);
		refresh.setOnClickListener(refreshClickListener);
		v.findViewById(R.id.cover_requests).setOnClickListener(requestsClickListener);
		// Today is labelled 今日, and any other day shows its date string.
		String dayLabel = today.equals(selectedDay) ? "今日" : selectedDay;
		// While loadState is still null, none of the branches run, and the cover keeps its layout
		// defaults.
		if (loadState == PublicActivityRefreshState.REFAIL) {
			coverLabel.setText("获取心情数据失败");
			progress.setVisibility(View.GONE);
			refresh.setVisibility(View.VISIBLE);
		} else if (loadState == PublicActivityRefreshState.SUCCESS) {
			coverLabel.setText("你" + dayLabel + "心情总得分：" + totalScore);
			progress.setVisibility(View.GONE);
			refresh.setVisibility(View.VISIBLE);
		} else if (loadState == PublicActivityRefreshState.REFRESHING) {
			coverLabel.setText("正在加载" + dayLabel + "心情情况");
			progress.setVisibility(View.VISIBLE);
			refresh.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_activity2);
		((TextView) findViewById(R.id.top_title)).setText("每日心情");
		((ImageButton) findViewById(R.id.left_btn1)).setOnClickListener(new PublicActivityCloseListener(this));
		findViewById(R.id.indexbaobiao).setOnClickListener(new PublicActivityChartClickListener(this));
		addLayout = (RelativeLayout) findViewById(R.id.add_layout);
		popupWindow = new CalendarPopup(this);
		mainView = findViewById(R.id.mainView);
		parentView = getWindow().getDecorView();
		coverRefresh = (ImageView) findViewById(R.id.cover_refresh);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		// today is copied from this same string, so the two start equal and today's checks
		// succeed.
		selectedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		today = selectedDay;
		refreshClickListener = new PublicActivityClickListener(this);
		requestsClickListener = new PublicPopupShowListener(this);
		findViewById(R.id.cover_requests).setOnClickListener(requestsClickListener);
		coverRefresh.setOnClickListener(refreshClickListener);
		try {
			headImg = UserInfoFactory.getLocalUserInfo(this).getHeadImg();
		} catch (Exception e) {
			e.printStackTrace();
		}
		avatarLoader.init(this, R.drawable.head, R.drawable.head, R.drawable.head, 1000);

		ExtendedListView listView = (ExtendedListView) findViewById(R.id.list_view);
		listView.setCacheColorHint(Color.TRANSPARENT);
		// The cover row goes in before the adapter is built, so the list shows the cover while the
		// first request runs.
		items.add(new SportsTimeItem(displayCount));
		adapter = new FeedAdapter(this, items);
		listView.setAdapter(adapter);

		// openTarget reads selectedDay, so it must come after selectedDay is set above.
		openTarget(target);
		loadDay(new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date()));

		// 第一个按钮重新选择日期，其余按钮进入上传
		findViewById(R.id.composer_buttons_show_hide_button).setOnClickListener(new XqUploadClickListener(this));
		RelativeLayout composer = (RelativeLayout) findViewById(R.id.composer_buttons_wrapper);
		// Child index 0 reopens the date picker, so reordering the layout's children changes which
		// button does what.
		for (int i = 0; i < composer.getChildCount(); i++) {
			composer.getChildAt(i).setOnClickListener(
					i == 0 ? new PublicActivityPopupOpener(this) : new PublicActivityUploadClickListener(this));
		}
	}
}
