/*
 * Shows one day's status entries from the server in a list, with a clock overlay that follows the
 * touched item, a calendar popup for choosing a day, and an expandable button menu. onCreate
 * formats today as yyyy-MM-dd, requests that day through requestDay and the current year through
 * loadDay, and each request hands its response to a callback object built with this activity and
 * the key. showDayStatus rebuilds itemList behind a leading placeholder item and averages the
 * entry scores into totalScore. initFirstView later turns totalScore, loadState and dayLabel into
 * the cover row's text. togglePanel and onTouch share the panelOpen flag, and onItemClick and
 * onListItemClick read the same itemList.
 */
package com.ixnono.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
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
import com.tortaro.vas.miles.ui.views.ExtendedListItemListener;
import com.tortaro.vas.miles.ui.views.ExtendedListView;
import com.tortaro.vas.miles.ui.views.MenuAnimator;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.entity.StateAllJsonObject;
import com.ixnono.entity.StateJsonObject;
import com.ixnono.entity.UserInfoFactory;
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

public class PublicStateActivity extends FragmentActivity implements
		View.OnTouchListener, CalendarCallback, FeedHost,
		ExtendedListItemListener {

	private RelativeLayout addLayout;
	/**
	 * True while the composer buttons are shown; togglePanel is the only method here that flips
	 * it.
	 */
	private boolean panelOpen;
	private RelativeLayout showHideButton;
	private TextView showHideIcon;
	private RelativeLayout composerWrapper;

	FeedAdapter adapter;
	private ImageView coverRefresh;
	private RelativeLayout coverRequests;
	private ProgressBar progressBar;
	private ExtendedListView listView;

	View mainView;

	String currentDay;
	CalendarPopup helper;
	private View.OnClickListener refreshClickListener;

	private View.OnClickListener requestClickListener;

	/**
	 * Decides which cover text and which progress/refresh icon initFirstView shows; showDayStatus
	 * sets it to SUCCESS.
	 */
	PublicStateActivityRefreshState loadState;

	private ImageLoaderHelper avatarLoader = new ImageLoaderHelper();
	private String TAG = "PublicStateActivity.java";

	/**
	 * Keyed by year string; onMonthSelected calls loadDay only for years absent from this map.
	 */
	HashMap<String, HasMessageLogo> messageLogoCache = new HashMap<String, HasMessageLogo>();
	/**
	 * Keyed by yyyy-MM-dd day; onDismissRequested shows a cached day instead of requesting it
	 * again.
	 */
	HashMap<String, StateAllJsonObject> dayCache = new HashMap<String, StateAllJsonObject>();
	/**
	 * loadDay marks a key true before sending and returns early for keys already true, so one key
	 * is requested at most once while it stays marked.
	 */
	HashMap<String, Boolean> loadingDays = new HashMap<String, Boolean>();
	/**
	 * After showDayStatus this holds the integer average of the parsed scores, not their sum.
	 */
	int totalScore = 0;
	String headImgUrl = new String();
	String today = new String();
	String dayLabel = new String();

	/**
	 * End angles of the previous minute (index 0) and hour (index 1) animations, so each new
	 * rotation starts where the last one stopped.
	 */
	private float[] lastAngles = { 0f, 0f };
	int firstIndex = 1;
	/**
	 * Adds the leading placeholder item; setupAdapter calls it before the adapter is created so
	 * the list never starts empty.
	 */
	private void addInitialItem() {
		SportsTimeItem firstItem = new SportsTimeItem(firstIndex);
		itemList.add(firstItem);
	}
	private List<SportsTimeItem> itemList = new ArrayList<SportsTimeItem>();
	// 6 degrees per minute for the minute hand, 30 degrees per hour for the hour hand
	private float[] computeHandAngles(int minute, int hour) {
		// Example: minute 15, hour 3 gives 90 and 90 degrees.
		float[] result = new float[] { minute * 6f, hour * 30f };
		return result;
	}

	/**
	 * Builds two 800 ms rotations about each view's centre, from lastAngles to the new angles.
	 * Example: minute hand previously at 90, new minute 30, so it turns from 90 to 180.
	 */
	private RotateAnimation[] createHandAnimations(int minute, int hour) {

		RotateAnimation[] tmp = new RotateAnimation[2];
		float[] angles = computeHandAngles(minute, hour);
		System.out.println("min===" + angles[0] + " hour===" + angles[1]);
		RotateAnimation anim0 = new RotateAnimation(lastAngles[0], angles[0],
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// Fill before and after keep the hand at the animated angle once the animation ends
		// instead of snapping back to the drawable's resting position.
		anim0.setFillAfter(true);
		anim0.setFillBefore(true);
		anim0.setDuration(800);
		tmp[0] = anim0;
		// Saved only after the animation is built, so the animation still starts from the previous
		// angle.
		lastAngles[0] = angles[0];

		RotateAnimation anim1 = new RotateAnimation(lastAngles[1], angles[1],
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim1.setFillAfter(true);
		anim1.setFillBefore(true);
		tmp[1] = anim1;
		lastAngles[1] = angles[1];
		anim1.setDuration(800);
		return tmp;

	}

	@Override
	public Context getContext() {
		return this;
	}

	private void setupAdapter() {
		addInitialItem();
		adapter = new FeedAdapter(this, itemList);
		listView.setAdapter(adapter);
	}

	/**
	 * Maps one position of the status flag string: only the char '0' at index 0 to 5 yields a
	 * label; any other char or index returns null, which getStatusLabels skips.
	 */
	public String getStatusLabel(char stucture, int index) {
		if (stucture == '0')
			switch (index) {

			case 0:
				return "有些便秘";

			case 1:
				return "没睡醒";

			case 2:
				return "头昏脑胀";

			case 3:
				return "腰酸背痛";

			case 4:
				return "筋疲力尽";

			case 5:
				return "饿了";

			default:

			}
		else {
			return null;
		}
		return null;
	}

	@Override
	public void onMonthSelected(int year, int month) {
		// The month is ignored; logos are cached and fetched per year.
		if (!this.messageLogoCache.containsKey(String.valueOf(year)))
			loadDay(String.valueOf(year));

	}

	@Override
	public void onDateSelected(int year, int month, String day) {
		// Only records the day; loading happens in onDismissRequested once the popup closes.
		currentDay = day;

	}

	private FrameLayout clockLayout;

	/**
	 * Moves the clock overlay to the given top offset; it stays visible only when itemList has at
	 * least 4 entries, the leading placeholder included.
	 */
	@Override
	public void onItemClick(View view, int top) {
		System.out.println("onScollPositionChanged======================");
		ViewGroup.MarginLayoutParams barParams = (ViewGroup.MarginLayoutParams) clockLayout
				.getLayoutParams();
		
		
		
		System.out.println("left==" + barParams.leftMargin + " top=="
				+ barParams.topMargin + " bottom==" + barParams.bottomMargin
				+ " right==" + barParams.rightMargin);
		// Only the top margin is kept; left, right and bottom are reset to 0.
		barParams.setMargins(0, top, 0, 0);
		clockLayout.setLayoutParams(barParams);
		if (itemList != null && itemList.size() >= 4) {
			clockLayout.setVisibility(View.VISIBLE);
		} else {
			clockLayout.setVisibility(View.INVISIBLE);
		}
		
		

	}

	/**
	 * With force true it only closes an open panel and does nothing when closed; with force false
	 * it toggles, animating the buttons over 300 ms and rotating the icon between 0 and -315
	 * degrees.
	 */
	public void togglePanel(View v, boolean force) {

		if (force) {

			if (!panelOpen)
				return;

		} else {

			if (!panelOpen) {
				MenuAnimator.showButtons(composerWrapper, 300);
				showHideIcon.startAnimation(MenuAnimator.createRotateAnimation(0f,
						-315f, 300));
			} else {
				MenuAnimator.hideButtons(composerWrapper, 300);
				showHideIcon.startAnimation(MenuAnimator.createRotateAnimation(-315f,
						0f, 300));
			}

			panelOpen = !panelOpen ? true : false;
			return;
		}
		// Forced close path, reached only when the panel was open.
		MenuAnimator.hideButtons(composerWrapper, 300);

		showHideIcon.startAnimation(MenuAnimator.createRotateAnimation(-315f,
				0f, 300));

		panelOpen = !panelOpen ? true : false;

	}

	@Override
	public void onListItemClick(ExtendedListView list, int position, View v) {
		System.out.println("layout=======padding top========"+ v.getPaddingTop());
		TextView clockDigitalDate = (TextView) findViewById(R.id.clock_digital_date);
		clockDigitalDate.setText("上午");
		// position indexes itemList directly, so list positions must line up with itemList
		// including the leading item.
		SportsTimeItem item = itemList.get(position);
		
		System.out.println("firstVisiblePosition============="+position);
		System.out.println("scrollBarPanel class==="+v.getClass());
	
		// Converts to a 12-hour display: 15:30 becomes " 3:30" with the afternoon label, 12 stays
		// 12 with the afternoon label, 9 is padded to " 9", and 0 falls into the middle branch and
		// is shown unpadded.
		int hour = item.getHour();
		String timeText = "";
		if (hour > 12) {
			hour = hour - 12;
			clockDigitalDate.setText("下午");
			if (hour < 10)
				timeText = timeText + " ";
		} else if (hour <= 0 || hour >= 10){
			if (hour == 12)
				clockDigitalDate.setText("下午");
		}
			else timeText =timeText+" ";
		
		timeText = timeText + hour + ":" + item.getMinute();

		TextView digitalTimeText = (TextView) findViewById(R.id.clock_digital_time);
		digitalTimeText.setText(timeText);

		// Gets the 12-hour value, so hours 1 to 12 give hour-hand angles of 30 to 360 degrees.
		RotateAnimation[] tmp = createHandAnimations(item.getMinute(), hour);
		System.out.println("tmp==========" + tmp);

		ImageView minView = (ImageView) findViewById(R.id.clock_face_minute);
		System.out.println("minView============" + minView);
		minView.startAnimation(tmp[0]);

		ImageView hourView = (ImageView) findViewById(R.id.clock_face_hour);
		// Resets the hour drawable before the new rotation starts.
		hourView.setImageResource(R.drawable.clock_hour_rotatable);
		hourView.startAnimation(tmp[1]);

	}

	/**
	 * Replaces itemList with a new list that starts with the placeholder and adds entries in
	 * reverse of the server's order. isAddItem true first resets currentDay to today.
	 */
	public void showDayStatus(StateAllJsonObject day, boolean isAddItem) {
		if(isAddItem)
			this.currentDay = this.today;

		itemList = new ArrayList<SportsTimeItem>();
		SportsTimeItem firstItem = new SportsTimeItem(firstIndex);
		itemList.add(firstItem);
		totalScore = 0;
		loadState = PublicStateActivityRefreshState.SUCCESS;

		if (day.getZt() != null) {
			List<StateJsonObject> stateList = new ArrayList<StateJsonObject>();
			stateList.addAll(day.getZt());
			Collections.reverse(stateList);
			for (StateJsonObject zt : stateList) {
				try {
					// fetching score
					int score = 0;

					try {
						// A non-numeric score counts as 0, but the entry is still added.
						score = Integer.parseInt(zt.getS());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					totalScore = totalScore + score;

					// fetching types
					String type = zt.getD();
					// getStatusLabels reads exactly six chars and the time string goes through
					// Long.parseLong; either one throwing jumps to the outer catch, which drops
					// that entry.
					String[] types = getStatusLabels(type);

					// fetching datetime
					long datetime = Long.parseLong(zt.getT());
					String name = "authorName";
					String label = "该次状态得分:";
					SportsTimeItem sportsTimeItem = new SportsTimeItem(R.drawable.state,
							name, String.valueOf(score), label, datetime, types);
					itemList.add(sportsTimeItem);
				}

				catch (Exception e) {
					e.printStackTrace();
				}

			}

			try {
				// Divides by the size of the server list, dropped entries included, with integer
				// truncation: scores 5, 6 and 8 give 19 / 3 = 6. An empty list throws
				// ArithmeticException, which is caught, leaving totalScore at 0.
				int itemCount = day.getZt().size();
				totalScore = totalScore / itemCount;
Log.e("totalScore", ""+totalScore);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The itemList field now points at this new list, so onItemClick and onListItemClick read
		// the same data the adapter shows.
		adapter.setItems(itemList);
	}

	/**
	 * Sends target=zt and day=key to downindex.do; onCreate passes a year string, onMonthSelected
	 * a year as well.
	 */
	public void loadDay(String day) {

		if (loadingDays.get(day) != null && loadingDays.get(day) == true)
			return;

		loadingDays.put(day, true);
		PublicStateActivityHasMessageCallback hasMessageCallback = new PublicStateActivityHasMessageCallback(this,
				day);

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("target", "zt"));
		parameters.add(new BasicNameValuePair("day", day));
		HttpHelper.sendPlainRequest(hasMessageCallback, "downindex.do",
				parameters);
	}

	/**
	 * Swaps the progress bar and the refresh icon so only one of them is visible.
	 */
	public void setLoading(boolean loading) {
		if (loading) {
			progressBar.setVisibility(View.VISIBLE);
			coverRefresh.setVisibility(View.GONE);

		} else {
			progressBar.setVisibility(View.GONE);
			coverRefresh.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDismissRequested() {
		Log.e("currentDate", ""+currentDay);
		Log.e("today", ""+today);
		if (today.equals(currentDay))
			{
			Log.e("visivble", "visible");
			addLayout.setVisibility(View.VISIBLE);
			}
		else 
			{
			Log.e("gone", "gone");
			addLayout.setVisibility(View.GONE);}
		// With currentDay null, today.equals(null) is false, so the add layout is already hidden
		// before this return.
		if(currentDay==null)
			return;
		if (dayCache.containsKey(currentDay))
			showDayStatus(dayCache.get(currentDay),false);
		else
			requestDay(currentDay);

	}

	/**
	 * Unlike loadDay, this has no in-flight guard; it sends the same parameters to the same
	 * endpoint but to a different callback.
	 */
	public void requestDay(String day) {
		PublicStateActivityAllDataCallback allDataCallback = new PublicStateActivityAllDataCallback(this, day);

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("target", "zt"));
		parameters.add(new BasicNameValuePair("day", day));
		HttpHelper.sendPlainRequest(allDataCallback, "downindex.do", parameters);

	}

	public HashMap<String, StateAllJsonObject> getDayCache() {
		return dayCache;
	}

	/**
	 * Reads the first six chars, so types must be at least 6 long or charAt throws. Example:
	 * "010000" gives labels for positions 0, 2, 3, 4 and 5, five labels in all.
	 */
	public String[] getStatusLabels(String types) {
		List<String> typeLabels = new ArrayList<String>();
		for (int i = 0; i < 6; i++) {
			char action = types.charAt(i);

			String label = getStatusLabel(action, i);
			if (label != null)
				typeLabels.add(label);
			else
				continue;
		}
		String[] result = new String[typeLabels.size()];
		typeLabels.toArray(result);
		return result;

	}

	/**
	 * Sets the title and wires back and chart buttons; it needs setContentView to have run first.
	 */
	public void setupTitleBar(String title) {
		TextView titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText(title);

		ImageButton backBtn = (ImageButton) findViewById(R.id.left_btn1);
		backBtn.setOnClickListener(new PublicStateActivityCloseListener(this));

		ImageView graphBtn = (ImageView) findViewById(R.id.indexbaobiao);
		graphBtn.setOnClickListener(new PublicStateActivityChartClickListener(this));

	}

	@Override
	public void initFirstView(View v) {

		ImageView refresh = (ImageView) v.findViewById(R.id.cover_refresh);

		ImageView avatarView = (ImageView) v.findViewById(R.id.author_iv);

		RelativeLayout requests = (RelativeLayout) v
				.findViewById(R.id.cover_requests);
		ProgressBar progress = (ProgressBar) v
				.findViewById(R.id.progressBar);
		avatarLoader.displayImage(headImgUrl, avatarView);
		TextView coverLabel = (TextView) v.findViewById(R.id.cover_clock);
		refresh.setOnClickListener(this.refreshClickListener);
		requests.setOnClickListener(this.requestClickListener);
		
		// Uses the literal label for today, otherwise the yyyy-MM-dd string itself.
		if(today.equals(currentDay))
			dayLabel="今日";
			else dayLabel=currentDay;
			
		if (loadState == PublicStateActivityRefreshState.REFAIL) {
			coverLabel.setText("获取状态数据失败");
			progress.setVisibility(View.GONE);
			refresh.setVisibility(View.VISIBLE);
		} else if (loadState == PublicStateActivityRefreshState.SUCCESS) {
			// A negative totalScore matches neither branch, so the label keeps its previous text.
			if (totalScore > 0)
				{Log.e("toatlsSocre", ""+totalScore);coverLabel.setText("你"+ dayLabel + "状态总得分：" + totalScore);}
			else if (totalScore == 0)
				coverLabel.setText("你"+ dayLabel + "状态总得分" + totalScore);
			progress.setVisibility(View.GONE);
			refresh.setVisibility(View.VISIBLE);

		} else if (loadState == PublicStateActivityRefreshState.REFRESHING) {
			coverLabel.setText("正在加载"+ dayLabel + "状态情况");
			progress.setVisibility(View.VISIBLE);
			refresh.setVisibility(View.GONE);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_activity2);
		setupTitleBar("每日状态");
		coverRefresh = (ImageView) findViewById(R.id.cover_refresh);
		coverRequests = (RelativeLayout) findViewById(R.id.cover_requests);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		addLayout = (RelativeLayout) findViewById(R.id.add_layout);

		helper = new CalendarPopup(this);

		mainView = findViewById(R.id.mainView);

		SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);

		// The yyyy-MM-dd format matches the keys of dayCache and the today comparison in
		// onDismissRequested and initFirstView.
		this.currentDay = myFmt2.format(new Date());
		this.today = this.currentDay;
		this.refreshClickListener = new PublicStateActivityReloadListener(this);

		this.requestClickListener = new PublicStateActivityPopupOpener(this);
		coverRequests.setOnClickListener(this.requestClickListener);

		coverRefresh.setOnClickListener(this.refreshClickListener);

		headImgUrl = new String();
		try {
			// Any failure reading local user info leaves headImgUrl as the empty string.
			headImgUrl = UserInfoFactory.getLocalUserInfo(this).getHeadImg();

		} catch (Exception e) {
			e.printStackTrace();
		}

		avatarLoader.init(this, R.drawable.head, R.drawable.head,
				R.drawable.head, 1000);
		listView = (ExtendedListView) findViewById(R.id.list_view);
		listView.setOnPositionChangedListener(this);
		// Must follow the listView assignment because setupAdapter calls listView.setAdapter.
		setupAdapter();
		listView.setCacheColorHint(Color.TRANSPARENT);

		requestDay(this.currentDay);
		SimpleDateFormat myFmt = new SimpleDateFormat("yyyy", Locale.CHINA);

		String year = myFmt.format(new Date());

		loadDay(year);
		Log.v(TAG, "onCreat 菜单初始化开始");

		// 动画初始化
		MenuAnimator.initDimensions(this);
		System.out.println(" findViewById(R.id.composer_buttons_wrapper);=="
				+ findViewById(R.id.composer_buttons_wrapper));
		composerWrapper = (RelativeLayout) findViewById(R.id.composer_buttons_wrapper);

		showHideButton = (RelativeLayout) findViewById(R.id.composer_buttons_show_hide_button);
		showHideIcon = (TextView) findViewById(R.id.composer_buttons_show_hide_button_icon);

		showHideButton.setOnClickListener(new PublicStateActivityUploadClickListener(this));

		// Child 0 of the wrapper gets the popup-clear listener; every other child gets the upload
		// toast listener.
		for (int i = 0; i < composerWrapper.getChildCount(); i++) {
			if (i == 0)
				composerWrapper.getChildAt(i).setOnClickListener(
						new PublicStateActivityPopupClearListener(this));
			else
				composerWrapper.getChildAt(i).setOnClickListener(
						new PublicStateActivityUploadToastListener(this));

		}

		showHideButton.startAnimation(MenuAnimator.createRotateAnimation(0f,
				360f, 200));
		Log.v(TAG, "onCreat 菜单初始化结束");

		// Assigned here, so onItemClick relies on onCreate having finished.
		clockLayout = (FrameLayout) findViewById(R.id.clock);
		findViewById(R.id.composer_buttons_wrapper).setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		System.out.println("ontouch...................");
		togglePanel(v, true);
		return false;
	}
}
